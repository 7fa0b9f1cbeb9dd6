/*
 * Shows project members as an expandable list whose group headers carry an expand arrow and,
 * depending on role_type, an add button. The group at position 3 lists its members directly, with
 * a delete icon and a tap-to-dial phone number. Every other group hosts one nested expandable list
 * run by MyExpandChildAdapter. Adding and deleting go through HttpHelper with the RetrofitUtils
 * API, and each success posts an EventUpdateMember on the default EventBus. role_type and
 * is_create stay 0 until setRole_type is called, so it has to be called before the first render
 * for the buttons to match the user's role.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.dialog.ItemDialog;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.base.view.CustomExpandableListView;
import com.velnono.manager.ui.project.ProjectAddManActivity;
import com.velnono.manager.ui.project.model.EventUpdateMember;
import com.velnono.manager.ui.project.model.ProjectMemberItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The caller's list is kept as the same reference. Counts and views read it on every call, so
     * a change the caller makes shows up after the next refresh.
     */
    private List<ProjectMemberItem> gData;
    /**
     * role_type controls the add buttons and delete icons here. is_create is not read in this
     * class and is only handed to each MyExpandChildAdapter.
     */
    int role_type;
    int is_create;

    public MyExpandAdapter(List<ProjectMemberItem> data, Context context) {
        gData = data;
        mContext = context;
    }

    public int getRole_type() {
        return role_type;
    }

    /**
     * Neither value triggers notifyDataSetChanged, so headers already on screen keep their old
     * add-button state until they are redrawn.
     */
    public void setRole_type(int role_type, int is_create) {
        this.role_type = role_type;
        this.is_create = is_create;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose classifyType is 4 gets one child row per entry of its member list. Any
        // other group gets exactly one child row, which holds the nested list built in
        // getChildView.
        if (getGroup(groupPosition).getClassifyType() == 4) {
            return getGroup(groupPosition).getCyProjectMemberQueryVoList().size();
        }
        return 1;
    }

    @Override
    public ProjectMemberItem getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public List<ProjectMemberItem> getChild(final int groupPosition, int childPosition) {
        // Returns the group's whole member list no matter what childPosition is. getChildView
        // passes this list to the nested adapter.
        return gData.get(groupPosition).getCyProjectMemberQueryVoList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they change when the data changes, and this flag reports that.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolderGroup groupHolder;
        // Lookups are done once per inflated header and cached in the view's tag. A recycled
        // convertView reuses the holder instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_parent, parent, false);
            groupHolder = new ViewHolderGroup();
            groupHolder.tv_name = convertView.findViewById(R.id.tv_name);
            groupHolder.iv_status = convertView.findViewById(R.id.iv_status);
            groupHolder.tv_add = convertView.findViewById(R.id.tv_add);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewHolderGroup) convertView.getTag();
        }
        // Position 3 gets "添加人员" when role_type is 5 or 1. Every other position gets "添加岗位" only
        // when role_type is 1. Both branches set visibility and text on every bind, so a recycled
        // header never carries over the previous group's button.
        if (groupPosition == 3) {
            groupHolder.tv_add.setVisibility(role_type == 5 || role_type == 1 ? View.VISIBLE : View.GONE);
            groupHolder.tv_add.setText(role_type == 5 || role_type == 1 ? "添加人员":"");
        } else {
            groupHolder.tv_add.setVisibility(role_type == 1 ? View.VISIBLE : View.GONE);
            groupHolder.tv_add.setText(role_type == 1 ? "添加岗位":"");
        }
        groupHolder.tv_name.setText(gData.get(groupPosition).getName());
        groupHolder.iv_status.setRotation(isExpanded ? 180 : 0);

        // The listener is replaced on each bind and picks its action from the button's current
        // text. "添加人员" opens ProjectAddManActivity with the group's id and name as data_id and
        // data_title. Any other text opens the position-name dialog.
        groupHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(groupHolder.tv_add.getText().equals("添加人员")){
                    Intent intent =  new Intent(mContext, ProjectAddManActivity.class);
                    intent.putExtra("data_id", gData.get(groupPosition).getId());
                    intent.putExtra("data_title", gData.get(groupPosition).getName());
                    mContext.startActivity(intent);
                }else{
                    // The input dialog accepts a text name of 2 to 8 characters. On confirm, it
                    // calls add_worker with the group's id as parentId.
                    new MaterialDialog.Builder(mContext)
                            .title("添加岗位")
                            .inputRange(2, 8)
                            .theme(Theme.LIGHT)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input("输入岗位名称", null, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    add_worker(gData.get(groupPosition).getId(), input.toString());
                                }
                            }).negativeText("取消").positiveText("确定").show();
                }

            }
        });
        return convertView;
    }

    /**
     * Sends the new name under parentId. On success it shows a toast and posts EventUpdateMember;
     * gData itself is not touched here. On failure the toast shows the message passed to onError.
     */
    private void add_worker(int parentId, String name) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_add_manager(name, parentId), new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object value) {
                ToastUtils.showSafeToast("添加成功");
                EventBus.getDefault().post(new EventUpdateMember());
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Member rows for position 3 are inflated fresh on each call and get no tag, so nothing
        // carries over from an earlier row.
        if (groupPosition == 3) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_member, parent, false);
            final ViewHolderMember itemHolder = new ViewHolderMember();
            itemHolder.tv_phone = convertView.findViewById(R.id.tv_phone);
            itemHolder.tv_name = convertView.findViewById(R.id.tv_name);
            itemHolder.iv_delete = convertView.findViewById(R.id.iv_delete);
            // For role_type 5 or 1 the delete icon is shown. Otherwise it is INVISIBLE rather than
            // GONE, so the icon keeps its space and the row layout does not shift.
            if (role_type == 5 ||role_type == 1) {
                itemHolder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iv_delete.setVisibility(View.INVISIBLE);
            }
            // The member is looked up by childPosition in this group's list. A null entry leaves
            // both texts as they were when inflated.
            final ProjectMemberItem child = getGroup(groupPosition).getCyProjectMemberQueryVoList().get(childPosition);
            if (child != null) {
                itemHolder.tv_name.setText(child.getName());
                itemHolder.tv_phone.setText(child.getUserPhone());
            }

            // Deletion is confirmed first; only the positive button calls delete_worker with the
            // member's id.
            itemHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .content("确认删除此人员吗？")
                            .positiveText("确认")
                            .negativeText("取消")
                            .theme(Theme.LIGHT)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                   delete_worker(child.getId());
                                }
                            }).show();
                }
            });

            // Tapping the number opens an ItemDialog. Its callback reads tv_phone again at click
            // time: an empty number shows a toast, and anything else starts ACTION_DIAL with a
            // "tel:" URI. ACTION_DIAL opens the dialer with the number filled in and does not
            // place the call.
            itemHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemDialog itemDialog = new ItemDialog(mContext)
                            .setData("呼叫 " + itemHolder.tv_phone.getText().toString())
                            .setClickListener(new ItemDialog.CallBack() {
                                @Override
                                public void clickItem(String item) {
                                    if (TextUtils.isEmpty(itemHolder.tv_phone.getText().toString())) {
                                        ToastUtils.showSafeToast("电话号码不存在");
                                        return;
                                    }
                                    Intent intent = new Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + itemHolder.tv_phone.getText().toString()));
                                    mContext.startActivity(intent);
                                }
                            });
                    itemDialog.show();
                }
            });
        } else {
            // Every group except position 3 embeds a nested expandable list. Its adapter gets the
            // group's member list, role_type, is_create and groupPosition, and uses the position
            // to check whether this is group 0.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_expand, parent, false);
            final ViewHolderItem itemHolder = new ViewHolderItem();
            itemHolder.expandableListView = convertView.findViewById(R.id.expand_list);
            MyExpandChildAdapter childAdapter = new MyExpandChildAdapter(getChild(groupPosition, childPosition), mContext, role_type,is_create,groupPosition);
            itemHolder.expandableListView.setAdapter(childAdapter);
        }
        return convertView;
    }

    /**
     * Uses the same success and error handling as add_worker, so a deletion also ends with an
     * EventUpdateMember post.
     */
    private void delete_worker(int id) {
        HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_members_delete(id), new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object value) {
                ToastUtils.showSafeToast("删除成功");
                EventBus.getDefault().post(new EventUpdateMember());
            }

            @Override
            protected void onError(String msg) {
                ToastUtils.showSafeToast(msg);
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * This holder caches the header's name, arrow and add-button views. The arrow is rotated 180
     * degrees while the group is expanded.
     */
    private static class ViewHolderGroup {
        private TextView tv_name;
        private ImageView iv_status;
        private TextView tv_add;
    }

    /**
     * This holder caches the member row's views. It is built for each member row in this class and
     * is never stored as a tag.
     */
    private static class ViewHolderMember {
        private TextView tv_phone;
        private TextView tv_name;
        private ImageView iv_delete;
    }

    private static class ViewHolderItem {
        private CustomExpandableListView expandableListView;
    }
}
