/*
 * Declares the server's HTTP endpoints as Retrofit methods, each returning an RxJava Observable of
 * Result<T>, where T is the payload model the converter fills. RetrofitUtils exposes an
 * implementation as mApiUrl, and callers such as EnjoyApplication pass the Observable to
 * HttpHelper.http with a MyObserver; no request is made until the Observable is subscribed. Form
 * endpoints carry @FormUrlEncoded, so their @Field arguments go into an
 * application/x-www-form-urlencoded body. GET endpoints put @Query arguments into the URL.
 * Upload-style endpoints take a caller-built MultipartBody as the whole request body. Relative
 * paths resolve against the base URL given to Retrofit.
 */
package com.velnono.manager.network;

import com.velnono.manager.ui.base.model.BannerItem;
import com.velnono.manager.ui.base.model.PayData;
import com.velnono.manager.ui.index.model.CaseByCompanyId;
import com.velnono.manager.ui.index.model.CaseInfo;
import com.velnono.manager.ui.index.model.CaseItem;
import com.velnono.manager.ui.index.model.CaseList;
import com.velnono.manager.ui.index.model.CompanyInfo;
import com.velnono.manager.ui.index.model.CompanyList;
import com.velnono.manager.ui.index.model.DesignerInfo;
import com.velnono.manager.ui.index.model.DesignerList;
import com.velnono.manager.ui.index.model.StyleItem;
import com.velnono.manager.ui.mine.model.ArticleInfo;
import com.velnono.manager.ui.mine.model.CompanyApplyInfo;
import com.velnono.manager.ui.mine.model.ContactUsInfo;
import com.velnono.manager.ui.mine.model.DesignerApplyInfo;
import com.velnono.manager.ui.mine.model.FriendList;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.velnono.manager.ui.mine.model.FriendMineList;
import com.velnono.manager.ui.mine.model.MessageList;
import com.velnono.manager.ui.mine.model.OrderItem;
import com.velnono.manager.ui.mine.model.QuestionDetail;
import com.velnono.manager.ui.mine.model.QuestionList;
import com.velnono.manager.ui.mine.model.RequestUserList;
import com.velnono.manager.ui.mine.model.ScoreList;
import com.velnono.manager.ui.mine.model.UserModel;
import com.velnono.manager.ui.project.model.ApplyStatus;
import com.velnono.manager.ui.project.model.ProjectChatList;
import com.velnono.manager.ui.project.model.ProjectCreate;
import com.velnono.manager.ui.project.model.ProjectEvaluateList;
import com.velnono.manager.ui.project.model.ProjectItem;
import com.velnono.manager.ui.project.model.ProjectList;
import com.velnono.manager.ui.project.model.ProjectMaterialDetail;
import com.velnono.manager.ui.project.model.ProjectMaterialFollowItem;
import com.velnono.manager.ui.project.model.ProjectMaterialGoodItem;
import com.velnono.manager.ui.project.model.ProjectMaterialItem;
import com.velnono.manager.ui.project.model.ProjectMemberItem;
import com.velnono.manager.ui.project.model.ProjectPlanItem;
import com.velnono.manager.ui.project.model.ProjectPlanList;
import com.velnono.manager.ui.project.model.ProjectPointItem;
import com.velnono.manager.ui.project.model.ProjectServiceItem;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiUrl {

    /**
     * Sends the new password twice together with the SMS code, and parses the response payload as
     * a UserModel.
     */
    @FormUrlEncoded
    @POST("app/cyUsers/resetPassword")
    Observable<Result<UserModel>> user_forget_pwd(
            @Field("phoneNumber") String phoneNumber,
            @Field("password") String password,
            @Field("againPassword") String againPassword,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("app/cyUsers/register")
    Observable<Result<UserModel>> user_register(
            @Field("phoneNumber") String phoneNumber,
            @Field("password") String password,
            @Field("againPassword") String againPassword,
            @Field("invitationCode") String invitationCode,
            @Field("code") String code);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("app/cyUsers/loginByCode")
    Observable<Result<UserModel>> user_login_sms(
            @Field("phoneNumber") String phone,
            @Field("code") String smsCode);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("app/cyUsers/loginByAccount")
    Observable<Result<UserModel>> user_login(
            @Field("account") String username,
            @Field("password") String pwd);

    /**
     * The payload is declared as plain Object, so no model class is bound to the response data.
     */
    @FormUrlEncoded
    @POST("app/cyUsers/sendNote")
    Observable<Result<Object>> user_send_sms(
            @Field("phoneNumber") String mobile);

    /**
     * Wire names differ from the Java names: sure_pwd is sent as againPassword.
     */
    @FormUrlEncoded
    @POST("app/cyUsers/modifyPassword")
    Observable<Result<Object>> user_update_pwd(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword,
            @Field("againPassword") String sure_pwd);

    /**
     * new_mobile is posted under the field name phoneNumber, together with an SMS code.
     */
    @FormUrlEncoded
    @POST("app/cyUsers/modifyPhoneNumber")
    Observable<Result<Object>> user_modify_phone(
            @Field("phoneNumber") String new_mobile,
            @Field("code") String code);

    /**
     * Takes no parameters. RequestNewUserinfo calls it only when a token is stored, and saves the
     * returned UserModel.
     */
    @GET("app/cyUsers/getUserInfo")
    Observable<Result<UserModel>> user_info();

    /**
     * The caller builds the whole MultipartBody, and that body also supplies the multipart content
     * type with its boundary.
     */
    @POST("app/cyUsers/update")
    Observable<Result<Object>> user_update_info(
            @Body MultipartBody body);

    /**
     * Example: project_list("abc", 1, 0) posts search=abc&status=1&offset=0. A null search is
     * dropped from the body, while the int fields are always sent.
     */
    @FormUrlEncoded
    @POST("app/cyProject/getProjectPageList")
    Observable<Result<ProjectList>> project_list(
            @Field("search") String search,
            @Field("status") int status,
            @Field("offset") int offset);

    /**
     * Example: project_detail(12) issues GET app/cyProject/getInfo?id=12.
     */
    @GET("app/cyProject/getInfo")
    Observable<Result<ProjectItem>> project_detail(
            @Query("id") int projectId);

    /**
     * Unlike project_modify, which returns Object, the reply is parsed as a ProjectCreate payload.
     */
    @POST("app/cyProject/createProject")
    Observable<Result<ProjectCreate>> project_create(
            @Body MultipartBody body);

    @POST("app/cyProject/modifyProject")
    Observable<Result<Object>> project_modify(
            @Body MultipartBody body);

    @FormUrlEncoded
    @POST("app/cyProject/removeFile")
    Observable<Result<Object>> project_file_delete(
            @Field("id") int fileId);

    /**
     * The payload is a bare List of CaseItem, with no paging wrapper or offset.
     */
    @FormUrlEncoded
    @POST("app/CyIndex/getList")
    Observable<Result<List<CaseItem>>> index_list(
            @Field("address") String address);

    @POST("app/cyUsers/settled")
    Observable<Result<ApplyStatus>> user_apply_status();

    @POST("app/cyBanner/getBanner")
    Observable<Result<List<BannerItem>>> index_banner();

    @POST("app/cyDesigner/getStyleList")
    Observable<Result<List<StyleItem>>> designer_style_list();

    /**
     * An empty style string is still sent as style=, whereas a null style is omitted from the
     * body.
     */
    @FormUrlEncoded
    @POST("app/cyDesigner/getCyDesignerList")
    Observable<Result<DesignerList>> designer_list(
            @Field("offset") int offset,
            @Field("style") String style);

    @GET("app/cyDesigner/info")
    Observable<Result<DesignerInfo>> designer_detail(
            @Query("id") int designerId);

    @FormUrlEncoded
    @POST("app/cyCase/addCyApply")
    Observable<Result<Object>> case_apply(
            @Field("caseId") int caseId);

    @FormUrlEncoded
    @POST("app/cyCase/addCyCollect")
    Observable<Result<Object>> case_fav(
            @Field("caseId") int caseId);

    /**
     * The search text goes out under the field name "name", and the int type is posted alongside
     * offset.
     */
    @FormUrlEncoded
    @POST("app/cyCase/getPageList")
    Observable<Result<CaseList>> case_list(
            @Field("name") String search,
            @Field("offset") int offset,
            @Field("type") int type);

    /**
     * The query key here is caseId, while most other detail lookups use id.
     */
    @GET("app/cyCase/info")
    Observable<Result<CaseInfo>> case_info(
            @Query("caseId") int caseId);

    @FormUrlEncoded
    @POST("app/cyPerson/getCollect")
    Observable<Result<CaseList>> case_user_collect(
            @Field("offset") int offset);

    @FormUrlEncoded
    @POST("app/cyCompany/getPageList")
    Observable<Result<CompanyList>> company_list(
            @Field("companyName") String companyName,
            @Field("offset") int offset);

    @GET("app/cyCompany/info")
    Observable<Result<CompanyInfo>> company_detail(
            @Query("id") int companyId);

    /**
     * Returns a plain list for one companyId, with no offset parameter.
     */
    @GET("app/cyCompany/getCaseByCompanyId")
    Observable<Result<List<CaseByCompanyId>>> company_getCaseByCompanyId(
            @Query("companyId") int companyId);

    @GET(" app/cyArticle/getAgreement")
    Observable<Result<ArticleInfo>> article_agreement();

    @GET("app/cyArticle/getAboutUs")
    Observable<Result<ArticleInfo>> article_about_us();

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under any
     * path segment of the base URL.
     */
    @GET("/app/cyFriendApply/getApply")
    Observable<Result<Object>> user_friend();

    @GET("app/cyArticle/settled")
    Observable<Result<ArticleInfo>> article_user_apply();

    @GET("app/cyArticle/userAgreement")
    Observable<Result<ArticleInfo>> article_user_agreement();

    @GET("app/cyArticle/contactUs")
    Observable<Result<ContactUsInfo>> contact_us();

    /**
     * project_set_plan and project_set_share each post only projectId and return an untyped
     * payload.
     */
    @FormUrlEncoded
    @POST("app/cyProject/getConstructionPlan")
    Observable<Result<Object>> project_set_plan(
            @Field("projectId") int projectId);

    @FormUrlEncoded
    @POST("app/cyProject/getPromotion")
    Observable<Result<Object>> project_set_share(
            @Field("projectId") int projectId);

    @FormUrlEncoded
    @POST("app/cyPerson/getOrder")
    Observable<Result<List<OrderItem>>> order_list(
            @Field("offset") int offset);

    /**
     * Two overloads share this path: this one sends projectId, content and eit as form fields, and
     * the other takes a prebuilt multipart body. Java overload resolution picks one by the
     * argument types at the call site.
     */
    @FormUrlEncoded
    @POST("app/cyProjectExchange/add")
    Observable<Result<Object>> project_chat_add(
            @Field("projectId") int projectId,
            @Field("content") String content,
            @Field("eit") String eit);

    @POST("app/cyProjectExchange/add")
    Observable<Result<Object>> project_chat_add(
            @Body MultipartBody body);

    @FormUrlEncoded
    @POST("app/cyProjectExchange/getPageList")
    Observable<Result<ProjectChatList>> project_chat_list(
            @Field("projectId") int projectId,
            @Field("offset") int offset);

    /**
     * Returns the project's progress points as one list; no offset is sent.
     */
    @FormUrlEncoded
    @POST("app/cyProgress/getProgressPageList")
    Observable<Result<List<ProjectPointItem>>> project_point_list(
            @Field("projectId") int projectId);

    /**
     * Posts both the entry id and an image string to the cyProgress/remove path.
     */
    @FormUrlEncoded
    @POST("app/cyProgress/remove")
    Observable<Result<Object>> project_point_dialy_delete(
            @Field("id") int id,
            @Field("image") String image);

    @POST("app/cyProgress/modifyProgress")
    Observable<Result<Object>> project_point_modify(
            @Body MultipartBody body);

    @POST("app/cyProgress/addProgress")
    Observable<Result<Object>> project_point_add(
            @Body MultipartBody body);

    @POST("app/cyProgress/addProgressToDay")
    Observable<Result<Object>> project_point_cover_add(
            @Body MultipartBody body);

    /**
     * This path is cyProgress/delete, separate from the cyProgress/remove path used by
     * project_point_dialy_delete.
     */
    @FormUrlEncoded
    @POST("app/cyProgress/delete")
    Observable<Result<Object>> project_point_delete(
            @Field("id") int id);

    /**
     * id is posted under the name nodeId, and the payload reuses the CaseList model.
     */
    @FormUrlEncoded
    @POST("app/cyProgress/getPageList")
    Observable<Result<CaseList>> project_point_dialy(
            @Field("nodeId") int id,
            @Field("offset") int offset);

    @POST("app/cyProgress/add")
    Observable<Result<Object>> project_point_dialy_add(
            @Body MultipartBody body);

    @FormUrlEncoded
    @POST("app/cyProjectMember/getList")
    Observable<Result<List<ProjectMemberItem>>> project_members_list(
            @Field("projectId") int projectId);

    @FormUrlEncoded
    @POST("app/cyProjectMember/deleteCyProjectMember")
    Observable<Result<Object>> project_members_delete(
            @Field("id") int id);

    /**
     * phoneOrAccount is posted as userPhoneOrAccount, together with nickName and parentId.
     */
    @FormUrlEncoded
    @POST("app/cyProjectMember/addPerson")
    Observable<Result<Object>> project_members_add(
            @Field("nickName") String nickName,
            @Field("parentId") int parentId,
            @Field("userPhoneOrAccount") String phoneOrAccount);

    /**
     * Adds by name under parentId, with no phone or account field, unlike project_members_add.
     */
    @FormUrlEncoded
    @POST("app/cyProjectMember/addManagement")
    Observable<Result<Object>> project_members_add_manager(
            @Field("name") String name,
            @Field("parentId") int parentId);

    @FormUrlEncoded
    @POST("app/cyFriendApply/getCyFriendApplyPageList")
    Observable<Result<RequestUserList>> friend_apply_list(
            @Field("offset") int offset);

    @FormUrlEncoded
    @POST("app/cyFriendApply/agree")
    Observable<Result<Object>> friend_apply_agree(
            @Field("id") int id);

    /**
     * Three friend searches share the search-plus-offset shape but use different paths.
     * cyFriend/getCyFriendPageList and cyProjectMember/getCyFriendPageList both return
     * FriendMineList, while cyFriend/getUserList returns FriendList.
     */
    @FormUrlEncoded
    @POST("app/cyFriend/getCyFriendPageList")
    Observable<Result<FriendMineList>> friend_list_mine(
            @Field("search") String search,
            @Field("offset") int offset);

    @FormUrlEncoded
    @POST("app/cyFriend/getUserList")
    Observable<Result<FriendList>> friend_list(
            @Field("search") String search,
            @Field("offset") int offset);

    @FormUrlEncoded
    @POST("app/cyFriend/addFriend")
    Observable<Result<Object>> friend_add(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("app/cyFriend/remove")
    Observable<Result<Object>> friend_remove(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("app/cyProjectMember/getCyFriendPageList")
    Observable<Result<FriendMineList>> friend_list_contain_self(
            @Field("search") String search,
            @Field("offset") int offset);

    /**
     * The payload type is the raw Result class itself, so a successful call yields a Result nested
     * inside the outer Result. The arguments are remark first, then friendId, which is posted as
     * id.
     */
    @FormUrlEncoded
    @POST("app/cyFriend/addRemark")
    Observable<Result<Result>> friend_add_remark(
            @Field("remark") String remark,
            @Field("id") int friendId);

    /**
     * type is posted as an int next to projectId, and the reply is parsed as PayData.
     */
    @FormUrlEncoded
    @POST("app/pay/pay")
    Observable<Result<PayData>> pay(
            @Field("projectId") int projectId,
            @Field("type") int type);

    /**
     * Sends only projectId, with no type field, unlike pay.
     */
    @FormUrlEncoded
    @POST("app/pay/payIntegral")
    Observable<Result<Object>> pay_coin(
            @Field("projectId") int projectId);

    @FormUrlEncoded
    @POST("app/cyIntegralBill/getBill")
    Observable<Result<ScoreList>> score_list(
            @Field("offset") int offset);

    @FormUrlEncoded
    @POST("app/cyProblem/getPageList")
    Observable<Result<QuestionList>> problem_list(
            @Field("offset") int offset);

    /**
     * A GET with problemId as the query key: problem_detail(5) requests
     * app/basic/get/pid?problemId=5.
     */
    @GET("app/basic/get/pid")
    Observable<Result<QuestionDetail>> problem_detail(
            @Query("problemId") int id);

    @FormUrlEncoded
    @POST("app/cyEvaluate/getPageList")
    Observable<Result<ProjectEvaluateList>> project_evaluate_list(
            @Field("projectId") int projectId,
            @Field("offset") int offset);

    @POST("app/cyEvaluate/add")
    Observable<Result<Object>> project_evaluate_add(
            @Body MultipartBody body);

    /**
     * project_service_apply and project_service_add post to the same cyAfterSale/add path. One
     * sends only projectId as a form field; the other sends a caller-built multipart body.
     */
    @FormUrlEncoded
    @POST("app/cyAfterSale/add")
    Observable<Result<Object>> project_service_apply(
            @Field("projectId") int projectId);

    @POST("app/cyAfterSale/add")
    Observable<Result<Object>> project_service_add(
            @Body MultipartBody body);

    @FormUrlEncoded
    @POST("app/cyAfterSale/getList")
    Observable<Result<List<ProjectServiceItem>>> project_service_list(
            @Field("projectId") int projectId);

    @POST("app/cyDesigner/addDesigner")
    Observable<Result<Object>> designer_add(
            @Body MultipartBody body);

    @POST(" app/cyCompany/addCompany")
    Observable<Result<Object>> company_add(
            @Body MultipartBody body);

    /**
     * designer_apply_info and company_apply_info post without a body and return typed apply-info
     * payloads.
     */
    @POST("app/cyPerson/getDesigner")
    Observable<Result<DesignerApplyInfo>> designer_apply_info();

    @POST("app/cyPerson/getCompany")
    Observable<Result<CompanyApplyInfo>> company_apply_info();

    /**
     * Java names map to different field names: designerInfo to personIntro, designerprice to
     * price, designerAddress to serviceAddress, designerService to serviceIntro, designerStyle to
     * style and designerSign to label. Null arguments are omitted from the body, while empty
     * strings are sent.
     */
    @FormUrlEncoded
    @POST("app/cyDesigner/update")
    Observable<Result<Object>> designer_update(
            @Field("id") int designerId,
            @Field("personIntro") String designerInfo,
            @Field("price") String designerprice,
            @Field("serviceAddress") String designerAddress,
            @Field("serviceIntro") String designerService,
            @Field("style") String designerStyle,
            @Field("label") String designerSign);

    /**
     * carbon is a String posted alongside projectId and content.
     */
    @FormUrlEncoded
    @POST("app/cyMessage/sendMessage")
    Observable<Result<Object>> message_send(
            @Field("projectId") int projectId,
            @Field("carbon") String carbon,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("app/cyMessage/getCyMessagePageList")
    Observable<Result<MessageList>> message_list(
            @Field("offset") int offset);

    /**
     * offset comes before projectId here, the reverse of project_chat_list, project_evaluate_list
     * and project_plan_list, so positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("app/cyMessage/getByProjectId")
    Observable<Result<MessageList>> message_project_list(
            @Field("offset") int offset,
            @Field("projectId") int projectId);

    @POST("app/cyMaterialsRecord/add")
    Observable<Result<Object>> project_material_add(
            @Body MultipartBody body);

    @GET("app/cyMaterialsRecord/getInfo")
    Observable<Result<ProjectMaterialDetail>> project_material_detail(
            @Query("id") int id);

    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/getList")
    Observable<Result<List<ProjectMaterialItem>>> project_material_list(
            @Field("projectId") int projectId);

    /**
     * Filters by an int businessType instead of projectId.
     */
    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/getCyMaterialsList")
    Observable<Result<List<ProjectMaterialGoodItem>>> project_material_good_list(
            @Field("businessType") int businessType);

    /**
     * Filters by both projectId and userId.
     */
    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/getMaterialsRecordList")
    Observable<Result<List<ProjectMaterialFollowItem>>> project_material_follow_list(
            @Field("projectId") int projectId,
            @Field("userId") int userId);

    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/ownerShow")
    Observable<Result<Object>> project_material_show(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/confirm")
    Observable<Result<Object>> project_material_confirm(
            @Field("id") int id);

    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/getMember")
    Observable<Result<List<ProjectMemberItem>>> project_material_member(
            @Field("projectId") int projectId);

    @POST("app/cyPlan/add")
    Observable<Result<Object>> project_plan_add(
            @Body MultipartBody body);

    @GET("app/cyPlan/info")
    Observable<Result<ProjectPlanItem>> project_plan_detail(
            @Query("id") int id);

    @FormUrlEncoded
    @POST("app/cyPlan/getPageList")
    Observable<Result<ProjectPlanList>> project_plan_list(
            @Field("projectId") int projectId,
            @Field("offset") int offset);

    /**
     * Posts search with projectId to the getCarbon path, and the reply is a plain list of
     * FriendMineItem.
     */
    @FormUrlEncoded
    @POST("app/cyMaterialsRecord/getCarbon")
    Observable<Result<List<FriendMineItem>>> project_members_chose(
            @Field("projectId") int projectId,
            @Field("search") String search);

    @POST("app/cyMaterialsRecord/update")
    Observable<Result<Object>> project_material_update(
            @Body MultipartBody body);

    /**
     * Sends a caller-built multipart body, and the payload is untyped Object.
     */
    @POST("app/cyProject/uploadToOOS")
    Observable<Result<Object>> uploadToOOS(
            @Body MultipartBody body);

    /**
     * Posts to the same loginByAccount path with the same account and password fields as
     * user_login, and parses the reply as a UserModel.
     */
    @FormUrlEncoded
    @POST("app/cyUsers/loginByAccount")
    Observable<Result<UserModel>> upload(
            @Field("account") String account,
            @Field("password") String password);
}
