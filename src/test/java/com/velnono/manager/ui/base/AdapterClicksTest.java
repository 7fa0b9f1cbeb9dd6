package com.velnono.manager.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.adapter.SquareImageAdapter;
import com.velnono.manager.ui.base.adapter.UploadFileAdapter;
import com.velnono.manager.ui.project.model.FileItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Row and child clicks of the shared adapters, as the screens wire them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterClicksTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fileRowReportsItsDownloadButtonAndDeletesOnlyInEditMode() {
        FileItem a = new FileItem();
        a.setFile("/tmp/a.pdf");
        FileItem b = new FileItem();
        b.setFile("/tmp/b.pdf");
        UploadFileAdapter adapter = new UploadFileAdapter(new ArrayList<>(Arrays.asList(a, b)));
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemChildClickListener((ad, view, position) -> clicked.add(ad.getData().get(position)));

        TestSupport.click(row(adapter, 1).findViewById(R.id.tv_download));
        assertEquals(Arrays.asList(b), clicked);
        assertEquals(View.GONE, row(adapter, 0).findViewById(R.id.iv_delete).getVisibility());

        adapter.setEdit(true);
        TestSupport.click(row(adapter, 0).findViewById(R.id.iv_delete));
        assertEquals(1, adapter.getData().size());
        assertSame(b, adapter.getData().get(0));
    }

    @Test
    public void squareImageOpensThePreviewAtItsPosition() {
        SquareImageAdapter adapter = new SquareImageAdapter(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg")), true);
        TestSupport.click(row(adapter, 1));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("data_num", -1));
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), preview.getStringArrayListExtra("data_content"));
    }
}
