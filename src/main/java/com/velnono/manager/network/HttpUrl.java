/*
 * Holds the server address, the network timeout and the relative endpoint paths of the app's HTTP
 * API as constants, grouped by area: home page, companies, designers, cases, problems, users,
 * projects, articles, messages, friends and payment. RetrofitUtils uses BaseUrl as the Retrofit
 * base URL and DEFAULT_TIME as its read, connect and write timeouts in seconds. The path constants
 * carry no host. Retrofit resolves a relative path such as app/cyCase/info against BaseUrl, so
 * moving to another server only needs BaseUrl changed.
 */
package com.velnono.manager.network;

/**
 * Has only static final fields and no instance state. Every value except BaseUrl is a compile-time
 * literal, which Java inlines into calling classes, so changing one needs those callers
 * recompiled. BaseUrl reads the api.base.url system property once, when the class initializes, and
 * falls back to the literal default. Retrofit requires a base URL ending in a slash, as the
 * default does.
 */
public class HttpUrl {
    /**
     * 发布地址
     */
    public static final String BaseUrl = System.getProperty("api.base.url", "http://api.houseapp.example/");

    /**
     * Timeout in seconds, applied by RetrofitUtils to reads, connects and writes alike, so a
     * connect attempt or a single read or write that stalls for 60 seconds fails.
     */
    public static final int DEFAULT_TIME = 60;


    /**********通用接口*************/
    public static final String upload = "upload";
    /**
     * 获取首页基本数据
     */
    public static final String index_list = "app/CyIndex/getList";

    /**
     * Banner data comes from its own endpoint, separate from the index_list home-page data above
     * it.
     */
    public static final String index_Banner = "app/cyBanner/getBanner";
    /************公司***************/

    public static final String company_list = "app/cyCompany/getPageList";

    /**
     * Company detail uses the same info action name as designer_detail and case_info, each under
     * its own controller segment.
     */
    public static final String company_detail = "app/cyCompany/info";

    public static final String company_add = " app/cyCompany/addCompany";

    /**
     * Cases of one company are fetched through the company controller, not through the cyCase
     * paths in the case section.
     */
    public static final String company_getCaseByCompanyId="app/cyCompany/getCaseByCompanyId";
    /************设计师***************/

    public static final String designer_list = "app/cyDesigner/getCyDesignerList";

    public static final String designer_detail = "app/cyDesigner/info";

    public static final String designer_add = "app/cyDesigner/addDesigner";

    public static final String designer_style_list = "app/cyDesigner/getStyleList";

    public static final String designer_update = "app/cyDesigner/update";

    /************案例***************/

    public static final String case_list = "app/cyCase/getPageList";

    public static final String case_info = "app/cyCase/info";

    /**
     * Favouriting and applying for a case are both add actions on the case controller. The cases a
     * user has collected are read back through case_user_collect under cyPerson.
     */
    public static final String case_fav = "app/cyCase/addCyCollect";

    public static final String case_apply = "app/cyCase/addCyApply";

    /************问题***************/

    public static final String problem_list = "app/cyProblem/getPageList";

    /**
     * Unlike the problem list, problem detail is not under cyProblem but under the
     * app/basic/get/pid path.
     */
    public static final String problem_detail = "app/basic/get/pid";

    /************用户***************/

    public static final String user_info = "app/cyUsers/getUserInfo";

    public static final String user_login = "app/cyUsers/loginByAccount";

    /**
     * Two login paths sit side by side in the cyUsers controller, one by account and one by code.
     */
    public static final String user_login_sms = "app/cyUsers/loginByCode";

    public static final String user_send_sms = "app/cyUsers/sendNote";

    public static final String user_register = "app/cyUsers/register";

    public static final String user_forget_pwd = "app/cyUsers/resetPassword";

    public static final String user_update_pwd = "app/cyUsers/modifyPassword";

    public static final String user_modify_phone = "app/cyUsers/modifyPhoneNumber";

    public static final String user_update_info = "app/cyUsers/update";

    /**
     * This points to cyUsers/settled, while article_user_apply further down points to
     * cyArticle/settled; the two share only the last segment.
     */
    public static final String user_apply_status = "app/cyUsers/settled";

    /**
     * This and the next three paths read personal data through the cyPerson controller: applied
     * company, applied designer, collected cases and orders.
     */
    public static final String company_apply_info = "app/cyPerson/getCompany";

    public static final String designer_apply_info = "app/cyPerson/getDesigner";

    public static final String case_user_collect = "app/cyPerson/getCollect";

    public static final String order_list = "app/cyPerson/getOrder";

    /**
     * The score bill list comes from the cyIntegralBill controller, not from cyUsers.
     */
    public static final String score_list = "app/cyIntegralBill/getBill";

    /************工程***************/

    public static final String project_list = "app/cyProject/getProjectPageList";

    public static final String project_detail = "app/cyProject/getInfo";

    public static final String project_modify = "app/cyProject/modifyProject";

    public static final String project_create = "app/cyProject/createProject";

    /**
     * Despite the members prefix, this path belongs to the cyMaterialsRecord controller, while the
     * other member paths below use cyProjectMember.
     */
    public static final String project_members_chose = "app/cyMaterialsRecord/getCarbon";

    public static final String project_members_list = "app/cyProjectMember/getList";

    /**
     * Ordinary members and managers are added through two different actions, addPerson and
     * addManagement.
     */
    public static final String project_members_add=  "app/cyProjectMember/addPerson";

    public static final String project_members_add_manager=  "app/cyProjectMember/addManagement";

    public static final String project_members_delete=  "app/cyProjectMember/deleteCyProjectMember";

    /**
     * 查询工程排期列表
     */
    public static final String project_plan_list = "app/cyPlan/getPageList";

    /**
     * 查询工程排期详情
     */
    public static final String project_plan_detail = "app/cyPlan/info";

    /**
     * 添加工程排期
     */
    public static final String project_plan_add = "app/cyPlan/add";

    /**
     * 查询施工节点列表
     */
    public static final String project_point_list = "app/cyProgress/getProgressPageList";

    /**
     * 添加施工节点
     */
    public static final String project_point_add = "app/cyProgress/addProgress";

    /**
     * 修改施工节点
     */
    public static final String project_point_modify = "app/cyProgress/modifyProgress";

    /**
     * 删除施工节点
     */
    public static final String project_point_delete = "app/cyProgress/delete";

    /**
     * 获取施工日常
     */
    public static final String project_point_dialy = "app/cyProgress/getPageList";

    /**
     * 添加施工日常
     */
    public static final String project_point_dialy_add = "app/cyProgress/add";

    /**
     * 验收列表
     */
    public static final String project_material_apply_list = "app/cyMaterialsRecord/getList";

    /**
     * 删除工程日常
     */
    public static final String project_point_dialy_delete = "app/cyProgress/remove";

    /**
     * 上传封面图
     */
    public static final String project_point_cover_add = "app/cyProgress/addProgressToDay";

    /**
     * 添加评论
     */
    public static final String project_evaluate_add = "app/cyEvaluate/add";

    /**
     * 评论列表
     */
    public static final String project_evaluate_list = "app/cyEvaluate/getPageList";

    /**
     * 获取进场申报
     */
    public static final String project_material_detail = "app/cyMaterialsRecord/getInfo";

    /**
     * 更新进场申报
     */
    public static final String project_material_update = "app/cyMaterialsRecord/update";

    /**
     * 新增进场申报
     */
    public static final String project_material_add = "app/cyMaterialsRecord/add";

    /**
     * 业主的确认验收
     */
    public static final String project_material_show = "app/cyMaterialsRecord/ownerShow";

    /**
     *验收列表
     */
    public static final String project_material_good_list = "app/cyMaterialsRecord/getCyMaterialsList";

    /**
     *提交验收
     */
    public static final String project_material_confirm = "app/cyMaterialsRecord/confirm";

    /**
     * 可见人员列表
     */
    public static final String project_material_member = "app/cyMaterialsRecord/getMember";

    /**
     * 跟进记录
     */
    public static final String project_material_follow_list = "app/cyMaterialsRecord/getMaterialsRecordList";

    /**
     * 提出对话
     */
    public static final String project_chat_add = "app/cyProjectExchange/add";

    /**
     * 获取对话
     */
    public static final String project_chat_list = "app/cyProjectExchange/getPageList";

    /**
     * 上传多文件
     */
    public static final String uploadToOOS = "app/cyProject/uploadToOOS";
    /**
     * 删除文件
     */
    public static final String project_file_delete = "app/cyProject/removeFile";

    /**
     * 提交申报
     */
    public static final String project_service_add = "app/cyAfterSale/add";

    /**
     * 获取申报
     */
    public static final String project_service_list = "app/cyAfterSale/getList";

    /**
     * 提交申报
     */
    public static final String project_service_apply = "app/cyAfterSale/add";

    /**
     * 关于我们
     */
    public static final String article_about_us = "app/cyArticle/getAboutUs";

    /**
     * 联系我们
     */
    public static final String contact_us = "app/cyArticle/contactUs";

    /**
     * 用户协议
     */
    public static final String article_user_agreement = "app/cyArticle/userAgreement";
    /**
     * 隐私协议
     */
    public static final String article_agreement = " app/cyArticle/getAgreement";
    /**
     * 年费会员入驻申请
     */
    public static final String article_user_apply = "app/cyArticle/settled";

    /**
     * 获取消息列表
     */
    public static final String message_list = "app/cyMessage/getCyMessagePageList";

    /**
     * 发送消息
     */
    public static final String message_send = "app/cyMessage/sendMessage";

    /*根据项目id获取聊天id*/
    public static final String message_project_list = "app/cyMessage/getByProjectId";
    /**
     * 获取施工计划
     */
    public static final String project_set_plan = "app/cyProject/getConstructionPlan";

    /**
     * 获取精彩分享
     */
    public static final String project_set_share = "app/cyProject/getPromotion";

    /*获取好友申请*/
    public static final String user_friend="/app/cyFriendApply/getApply";
    /*好友添加备注*/
    public static final String friend_add_remark="app/cyFriend/addRemark";

    /*获取我申请好友的列表*/
    public static final String friend_apply_list="app/cyFriendApply/getCyFriendApplyPageList";
    /*我的好友列表*/
    public static final String friend_list_mine="app/cyFriend/getCyFriendPageList";
    /*业主可见好友列表*/
    public static final String friend_list_contain_self="app/cyProjectMember/getCyFriendPageList";
    /**
     * 添加好友
     */
    public static final String friend_add = "app/cyFriend/addFriend";
    /*待添加好友列表*/
    public static final String friend_list="app/cyFriend/getUserList";

    /**
     * Removal acts on cyFriend, while agreeing to a request acts on cyFriendApply, so friendships
     * and friend requests live in separate controllers.
     */
    public static final String friend_remove="app/cyFriend/remove";
    /*同意添加好友*/
    public static final String friend_apply_agree="app/cyFriendApply/agree";

    /*年费支付*/
    public static final String pay="app/pay/pay";

    /*憶币支付*/
    public static final String pay_coin="app/pay/payIntegral";
}
