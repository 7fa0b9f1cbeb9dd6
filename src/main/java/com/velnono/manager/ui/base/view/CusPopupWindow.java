/*
 * Drop-down popup that lists strings in a vertical RecyclerView and highlights the row picked
 * last. The Context constructor inflates the filter layout as a full-width, wrap-height, focusable
 * window. initPopupWindow then loads the first items from a string array and wires the click
 * handler. MineAdapter holds the selected index; a click on a different row stores it and redraws,
 * and any click closes the popup. setData swaps the items and keeps the index, and show toggles
 * the popup below an anchor view.
 */
package com.velnono.manager.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;

import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

public class CusPopupWindow extends PopupWindow {
    View contentView;
    Context context;

    public CusPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_filter_news, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        contentView = getContentView();
        initPopupWindow();
    }

    /**
     * Neither attribute constructor calls initPopupWindow, so popAdapter stays null and setData
     * does nothing for popups built this way.
     */
    public CusPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    MineAdapter popAdapter;
    RecyclerView rv_pop;

    private void initPopupWindow() {
        popAdapter = new MineAdapter(Arrays.asList(context.getResources().getStringArray(R.array.arrays_material_status)));
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the already selected row skips the redraw but still closes the popup.
                if (position != popAdapter.getIndex()) {
                    popAdapter.setIndex(position);
                    popAdapter.notifyDataSetChanged();
                }
                dismiss();
            }
        });
        rv_pop = contentView.findViewById(R.id.rv);
        rv_pop.setAdapter(popAdapter);
        rv_pop.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(List<String> list) {
        if (popAdapter != null) {
            popAdapter.replaceData(list);
        }
    }

    /**
     * 显示
     *
     * @param view
     */
    public void show(View view) {
        // Calling show while the popup is open closes it, so one anchor button can both open and
        // close it.
        if (isShowing()) {
            dismiss();
        } else {
            this.showAsDropDown(view);
        }
    }

    public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MineAdapter(@Nullable List<String> data) {
            super(R.layout.item_pop, data);
        }

        /**
         * -1 means no row is highlighted, since layout positions start at 0.
         */
        int index = -1;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // An empty or null item skips binding, so a recycled row keeps whatever text and
            // colour it showed before.
            if (!TextUtils.isEmpty(item)) {
                helper.setText(R.id.tv_name, item);
                // The selected row shows the status icon in blue text; every other row hides the
                // icon and uses dark grey.
                if (index == helper.getLayoutPosition()) {
                    helper.setGone(R.id.iv_status,true);
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#07AEFF"));
                }else {
                    helper.setGone(R.id.iv_status,false);
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                }
            }
        }

    }
}
