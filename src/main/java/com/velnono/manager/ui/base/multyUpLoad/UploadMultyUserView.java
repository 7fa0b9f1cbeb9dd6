/*
 * Shows a five-column grid of FriendMineItem entries whose last element, an item with id and
 * userId both at or below zero, acts as the add tile while fewer than Max entries exist.
 * UploadsUserAdapter renders the entries and reports delete taps to delImage; tapping the add tile
 * calls ClickListener.AddImage, and new users arrive through addImage or addImages, which edit
 * lists and then call notifyDataSetChanged.
 */
package com.velnono.manager.ui.base.multyUpLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.R;
import com.velnono.manager.ui.mine.model.FriendMineItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadMultyUserView extends LinearLayout {

    private LayoutInflater mInflater;

    private View mView;
    RecyclerView recyclerview;

    List<FriendMineItem> lists = new ArrayList<>();
    UploadsUserAdapter adapter;
    public UploadMultyUserView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public int getMax() {
        return Max;
    }

    public UploadsUserAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stores the reference; the RecyclerView keeps the adapter attached in initView, while
     * later notifyDataSetChanged calls go to the stored one.
     */
    public void setAdapter(UploadsUserAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMax(int max) {
        Max = max;
    }

    int Max=9;


    public List<FriendMineItem> getImages() {
        List<FriendMineItem> data = new ArrayList<>();
        data.addAll(lists);

        // The add tile is recognised by both ids being at or below zero; an entry with either id
        // positive is kept.
        if (data != null && data.size() > 0 && (data.get(data.size() - 1).getId()<=0&&data.get(data.size() - 1).getUserId()<=0)) {
            data.remove(data.size() - 1);
        }
        return data;
    }


    public UploadMultyUserView(Context context) {
        this(context, null);
        initView();
    }

    /**
     * Looks only at getId: Max 9 with [u1,u2,tile] gives 9-3+1 = 7, and a last entry known only by
     * userId also counts as the tile. Needs lists to be non-empty.
     */
    public int getAbleSelCount() {
        if( lists.get(lists.size()-1).getId()>0){
            return (Max - lists.size());
        }
        return (Max - lists.size()+1);
    }

    public UploadMultyUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    /**
     * As in the image view, this runs up to three times per construction; only the first run
     * inflates and adds the tile, and the adapter is rebuilt on each run.
     */
    private void initView() {
        if (mView == null) {
            mInflater = LayoutInflater.from(getContext());
            mView = View.inflate(getContext(), R.layout.view_upload_images, this);
            recyclerview = mView.findViewById(R.id.recyclerview);
            lists.add(new FriendMineItem());
        }
          adapter = new UploadsUserAdapter(getContext(), lists, new UploadsUserAdapter.ClickRemove() {
            @Override
            public void delete(int position) {
                delImage(position);
            }

        });
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (clickListener != null) {
                    // Tests only userId, so an entry identified solely by id also triggers
                    // AddImage.
                    if(lists.get(position).getUserId()<=0){
                        clickListener.AddImage();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });

    }


    public void delImage(int position) {
        // The placeholder returns only when the list was full with no add tile. With Max 9,
        // deleting one of nine users leaves eight plus the placeholder.
        boolean full = getImages().size() == lists.size();
        lists.remove(position);
        if(full){
            lists.add(new FriendMineItem());
        }
        adapter.notifyDataSetChanged();
    }

    public void addImage(FriendMineItem user) {
        // Inserts before the last entry; past Max the last entry is dropped, which is the tile
        // when present and otherwise the previous last user.
        lists.add(lists.size() - 1, user);
        if (lists.size() > Max) {
            lists.remove(lists.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }


    public void addImages(List<FriendMineItem> images) {

        // Trims just one entry, so a large batch can leave more than Max: Max 9 with [u1,tile]
        // plus nine users gives 11, then 10 entries.
        lists.addAll(lists.size() - 1, images);

        if (lists.size() > Max) {
            lists.remove(lists.size() - 1);
        }
        adapter.notifyDataSetChanged();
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
