/*
 * Renders the nested level inside one group of MyExpandAdapter. Each sub-group header shows a name
 * with a head count, an arrow and an add button, and its children are member rows with a delete
 * icon and a dialable phone number. Whether the add and delete controls show depends on group,
 * role_type and is_create, all fixed when the parent builds this adapter. Deleting goes through
 * the same API as the parent and posts EventUpdateMember on success; no list is changed locally.
 */
package com.velnono.manager.ui.project.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.velnono.manager.ui.project.ProjectAddManActivity;
import com.velnono.manager.ui.project.model.EventUpdateMember;
import com.velnono.manager.ui.project.model.ProjectMemberItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyExpandChildAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Each entry is a sub-group, and that entry's own member list supplies its children.
     */
    private List<ProjectMemberItem> gData;
    private int role_type;
    /**
     * This is the parent adapter's group position. When it is 0, the first sub-group follows
     * is_create instead of role_type.
     */
    private int group;
    private int is_create;

    public MyExpandChildAdapter(List<ProjectMemberItem> data, Context context, int role_type, int is_create, int group) {
        this.role_type = role_type;
        this.is_create = is_create;
        gData = data;
        this.group = group;
        mContext = context;
    }

    public int getRole_type() {
        return role_type;
    }

    /**
     * This does not call notifyDataSetChanged, so rows already drawn keep their old icon state
     * until they are redrawn.
     */
    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the sub-group's member list, so an empty list gives a
        // header with no rows.
        return gData.get(groupPosition).getCyProjectMemberQueryVoList().size();
    }

    @Override
    public ProjectMemberItem getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public ProjectMemberItem getChild(final int groupPosition, int childPosition) {
        // Unlike the parent adapter, this returns a single member, picked by childPosition.
        return gData.get(groupPosition).getCyProjectMemberQueryVoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolderGroup groupHolder;
        // Headers are recycled through the tag, so every state set below has to be set on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child, parent, false);
            groupHolder = new ViewHolderGroup();
            groupHolder.tv_name = convertView.findViewById(R.id.tv_name);
            groupHolder.iv_status = convertView.findViewById(R.id.iv_status);
            groupHolder.tv_add = convertView.findViewById(R.id.tv_add);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewHolderGroup) convertView.getTag();
        }
        // Worked cases: with group 0, groupPosition 0 and is_create 1, the button shows even for
        // role_type 0. With group 0, groupPosition 2 and role_type 1, it shows. With group 2 and
        // role_type 5, it is hidden. Each path sets visibility explicitly so a recycled header
        // never keeps another sub-group's state.
        if (group == 0) {
            if (groupPosition == 0) {
                if (is_create == 1) {
                    groupHolder.tv_add.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.tv_add.setVisibility(View.INVISIBLE);
                }
            } else {
                if (role_type == 1) {
                    groupHolder.tv_add.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.tv_add.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (role_type == 1) {
                groupHolder.tv_add.setVisibility(View.VISIBLE);
            } else {
                groupHolder.tv_add.setVisibility(View.INVISIBLE);
            }
        }
        // For a sub-group named "A" with peopleNumber 3, the header reads "A(3人)".
        groupHolder.tv_name.setText(getGroup(groupPosition).getName() + "(" + getGroup(groupPosition).getPeopleNumber() + "人)");
        groupHolder.iv_status.setRotation(isExpanded ? 180 : 0);

        // This opens ProjectAddManActivity with the same data_id and data_title extras the parent
        // uses, taken here from the sub-group.
        groupHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectAddManActivity.class);
                intent.putExtra("data_id", getGroup(groupPosition).getId());
                intent.putExtra("data_title", getGroup(groupPosition).getName());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderMember itemHolder;
        // Member rows are recycled through their tag, unlike the parent's position-3 rows, which
        // are inflated fresh each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_member, parent, false);
            itemHolder = new ViewHolderMember();
            itemHolder.tv_phone = convertView.findViewById(R.id.tv_phone);
            itemHolder.tv_name = convertView.findViewById(R.id.tv_name);
            itemHolder.iv_delete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolderMember) convertView.getTag();
        }
        // The delete icon follows exactly the same rule as the header's add button. INVISIBLE
        // keeps the icon's space so row layout stays fixed.
        if (group == 0) {
            if (groupPosition == 0) {
                if (is_create == 1) {
                    itemHolder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.iv_delete.setVisibility(View.INVISIBLE);
                }
            } else {
                if (role_type == 1) {
                    itemHolder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.iv_delete.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            if (role_type == 1) {
                itemHolder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                itemHolder.iv_delete.setVisibility(View.INVISIBLE);
            }
        }

        // A null member skips both setText calls, so a recycled row would keep the texts it last
        // showed.
        final ProjectMemberItem child = getChild(groupPosition, childPosition);
        if (child != null) {
            itemHolder.tv_name.setText(child.getName());
            itemHolder.tv_phone.setText(child.getUserPhone());
        }
        // Deletion needs confirmation; the positive button sends the bound member's id to
        // delete_worker.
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

        // The number is read again from tv_phone when the dialog item is clicked. Empty text shows
        // a toast; otherwise ACTION_DIAL opens the dialer with a "tel:" URI and does not call.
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

        return convertView;
    }

    /**
     * Calls the same delete endpoint as MyExpandAdapter. Success shows a toast and posts
     * EventUpdateMember; an error shows its message.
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

    private static class ViewHolderGroup {
        private TextView tv_name;
        private ImageView iv_status;
        private TextView tv_add;
    }

    private static class ViewHolderMember {
        private TextView tv_phone;
        private TextView tv_name;
        private ImageView iv_delete;
    }

}
