/*
 * Lists FileItem rows with a name, a download button and a delete icon shown only in edit mode.
 * Deleting an item with id 0 drops it from the list at once. Any other id first calls
 * project_file_delete, and the row is removed only after the server answers with success.
 */
package com.velnono.manager.ui.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.network.HttpHelper;
import com.velnono.manager.network.MyObserver;
import com.velnono.manager.network.RetrofitUtils;
import com.velnono.manager.ui.base.utils.ToastUtils;
import com.velnono.manager.ui.project.model.FileItem;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.List;

/**
 * 附件列表：文件名 + 查看/下载按钮（tv_download 由调用方处理）。编辑状态下可删除，服务器上的文件经 project_file_delete 删除。
 */
public class UploadFileAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    boolean edit;

    public UploadFileAdapter(@Nullable List<FileItem> data) {
        super(R.layout.item_upload_file, data);
    }

    /**
     * Rebinds every row so each delete icon shows or hides to match.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileItem item) {
        // 本地文件名保存的是完整路径，只显示最后一段
        String name = item.getFileName() == null ? item.getFile() : item.getFileName();
        // fileName wins over file; with a file of /sdcard/docs/a.pdf and no fileName the row shows
        // a.pdf, and both null give an empty name.
        helper.setText(R.id.tv_name, name == null ? "" : new File(name).getName());
        // The tap goes to the item-child click listener the owner sets on this adapter.
        helper.addOnClickListener(R.id.tv_download);
        // The icon is visible only while edit is true, gone otherwise.
        helper.setGone(R.id.iv_delete, edit);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file already on the server is removed there first; one picked here just leaves the list.
                if (item.getId() == 0) {
                    // The position is read at tap time, so earlier removals do not shift it.
                    remove(helper.getLayoutPosition());
                    return;
                }
                HttpHelper.http(RetrofitUtils.getInstance().mApiUrl.project_file_delete(item.getId()), new MyObserver<Object>(mContext) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The item is looked up again with indexOf because rows may have moved
                        // while the request ran.
                        remove(getData().indexOf(item));
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.showSafeToast(message);
                    }
                });
            }
        });
    }
}
