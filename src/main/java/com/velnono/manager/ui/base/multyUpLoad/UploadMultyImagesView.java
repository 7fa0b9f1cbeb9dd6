/*
 * Shows an editable three-column grid of image paths held in lists, whose last entry is an empty
 * string acting as the add tile while fewer than Max entries exist. Tapping that tile in edit mode
 * calls ClickListener.AddImage; paths enter through addImage, addImages or addLocalMedias, which
 * edit lists and push it to the adapter with replaceData. Tapping a filled tile opens
 * PhotoViewActivity, the delete icon calls delImage, and getImages or getImagesJson return the
 * paths without the add tile.
 */
package com.velnono.manager.ui.base.multyUpLoad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnono.manager.R;
import com.velnono.manager.ui.base.PhotoViewActivity;
import com.velnono.manager.ui.base.adapter.UploadsImagesAdapter;
import com.velnono.manager.ui.base.utils.ListUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadMultyImagesView extends LinearLayout {

    private LayoutInflater mInflater;

    private View mView;
    RecyclerView recyclerview;

    public void setImgsProject(List<String> imgsProject) {
        this.imgsProject = imgsProject;
    }

    /**
     * Kept in step by delImage, which removes the same index here as from lists.
     */
    public  List<String> imgsProject;

    List<String> lists = new ArrayList<>();
    UploadsImagesAdapter adapter;
    public UploadMultyImagesView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public boolean isIs_edit() {
        return is_edit;
    }

    /**
     * Forwarded to the adapter by setIs_edit; while false, tapping the add tile does nothing.
     */
    boolean is_edit=true;

    public void setIs_edit(boolean is_edit) {
        this.is_edit = is_edit;
        if (adapter!=null){
            adapter.setShow_edit(is_edit);
        }
    }

    public int getMax() {
        return Max;
    }

    public void setMax(int max) {
        Max = max;
    }

    int Max=9;


    public List<String> getImages() {
        List<String> data = new ArrayList<>();
        data.addAll(lists);

        // Drops only a trailing empty entry, e.g. ["a","b",""] becomes ["a","b"] before
        // ListUtils.wipeOff is applied.
        if (data != null && data.size() > 0 && TextUtils.isEmpty(data.get(data.size() - 1))) {
            data.remove(data.size() - 1);
        }
        return ListUtils.wipeOff(data);
    }

    /**
     * Paths from the latest addLocalMedias batch only; null until that method runs.
     */
    List<String> imgs;

    public List<String> getImgs() {
        if(imgs!=null){
            return imgs;
        }
        return null;
    }

    public void clearData() {
        lists.clear();
        lists.add("");
        adapter.notifyDataSetChanged();
    }

    public String getImagesJson() {
        List<String> data = new ArrayList<>(lists);
        if (data != null && data.size() > 0 && TextUtils.isEmpty(data.get(data.size() - 1))) {
            data.remove(data.size() - 1);
        }
        // Round-trips through fastjson into a JSON array string, e.g. ["a","b",""] yields
        // ["a","b"]; unlike getImages, ListUtils.wipeOff is not applied here.
        JSONArray jsonArray = JSONArray.parseArray(JSONObject.toJSONString(data));
        return jsonArray.toJSONString();
    }

    public UploadMultyImagesView(Context context) {
        this(context, null);
        initView();
    }

    public String getFirst() {
        if(lists.size()>0){
            return lists.get(0);
        }
        return "";
    }

    /**
     * Free slots excluding the add tile: Max 9 with ["a","b",""] gives 9-3+1 = 7. Needs lists to
     * be non-empty.
     */
    public int getAbleSelCount() {
        if( TextUtils.isEmpty( lists.get(lists.size()-1))){
            return (Max - lists.size()+1);
        }
        return (Max - lists.size());
    }

    public UploadMultyImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    /**
     * Runs once per constructor in the delegation chain; the mView check keeps inflation and the
     * single add tile to the first run, while the adapter and its listener are rebuilt on each
     * run.
     */
    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            mView = View.inflate(getContext(), R.layout.view_upload_images, this);
            recyclerview = mView.findViewById(R.id.recyclerview);
            lists.add("");
        }
         adapter = new UploadsImagesAdapter(lists);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        delImage(position);
                        break;
                    case R.id.iv_img:
                        if (position >= lists.size() ){
                            return;
                        }
                        if (TextUtils.isEmpty(lists.get(position))&&is_edit) {
                            if (clickListener != null) {
                                clickListener.AddImage();
                            }
                        } else {
                                   /*浏览图片*/
                            if (!TextUtils.isEmpty(lists.get(position))) {
                                Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                                // Passes the paths without the add tile, plus the tapped index as
                                // the starting image.
                                intent.putStringArrayListExtra("data_content", (ArrayList<String>) getImages());
                                intent.putExtra("data_num", position);
                                getContext().startActivity(intent);
                            }
                        }
                        break;
                }

            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerview.setAdapter(adapter);

    }


    /**
     * After the removal, imgsProject loses the same index when it is non-empty (a bad index there
     * is printed and swallowed), and the add tile comes back if fewer than Max entries remain.
     */
    public void delImage(int position) {
        lists.remove(position);
        try {
            if (imgsProject!=null&&imgsProject.size()>0){
                imgsProject.remove(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        lists = ListUtils.wipeOff(lists);
        if (lists.size() < Max) {
            lists.add("");
        }
        adapter.replaceData(lists);
    }

    /**
     * Inserts before the last entry: Max 9 with eight paths plus the tile grows to 10 and then
     * drops the tile; with nine paths and no tile, the previous ninth path is the one dropped.
     */
    public void addImage(String image) {
        lists.add(lists.size() - 1, image);
        if (lists.size() > Max) {
            lists.remove(lists.size() - 1);
        }
        adapter.replaceData(lists);
    }

    /**
     * Replaces everything with the given paths and appends no add tile.
     */
    public void addImages1(List<String> images) {
        lists.clear();
        lists.addAll(images);
        adapter.replaceData(lists);
    }


    /**
     * Inserts before the last entry and trims only once: Max 9 with ["a",""] plus nine paths
     * reaches 11 entries, then 10 with no add tile.
     */
    public void addImages(List<String> images) {
        lists.addAll(lists.size() - 1, images);


        if (lists.size() > Max) {
            lists.remove(lists.size() - 1);
        }
        adapter.replaceData(lists);
    }

    /**
     * Drops the last entry whatever it holds, then adds each media's compressed path when it is
     * compressed and its original path otherwise, also into imgs, and restores the tile below Max
     * without trimming the batch.
     */
    public void addLocalMedias(List<LocalMedia> list) {
        if (lists.size() > 0) {
            lists.remove(lists.size() - 1);
        }
        imgs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia media = list.get(i);
            imgs.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            lists.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
        }
        if (lists.size() < Max) {
            lists.add("");

        }
        adapter.replaceData(lists);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ClickListener clickListener ;

    public interface ClickListener{
        public void AddImage();
    }
}
