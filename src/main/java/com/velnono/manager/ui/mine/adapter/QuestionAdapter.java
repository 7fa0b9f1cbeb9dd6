/*
 * Lists question titles. A tap on any row opens QuestionDetailActivity with the question's id as
 * the data_id extra.
 */
package com.velnono.manager.ui.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.manager.R;
import com.velnono.manager.ui.mine.QuestionDetailActivity;
import com.velnono.manager.ui.mine.model.QuestionItem;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionItem, BaseViewHolder> {

    public QuestionAdapter( @Nullable List<QuestionItem> data) {
        super(R.layout.item_question,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionItem item) {

        if (item != null)
        {
            // An empty or missing title leaves tv_title unchanged.
            if (!TextUtils.isEmpty(item.getTitle()))
                helper.setText(R.id.tv_title,item.getTitle());

        }

        // The item is final so the listener can read its id at tap time. The detail screen
        // receives that id under the key data_id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,QuestionDetailActivity.class);
                intent.putExtra("data_id",item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
