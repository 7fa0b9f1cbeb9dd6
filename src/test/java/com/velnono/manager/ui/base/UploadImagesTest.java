/*
 * Checks the image grid widget on a bare Activity. The add tile reaches the click listener only
 * while editing. The tile goes away once the maximum is reached, and a delete brings it back.
 * Tapping a picture starts the photo viewer at that picture's index. The delete icon removes a
 * picture without opening anything.
 */
package com.velnono.manager.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnono.manager.R;
import com.velnono.manager.TestSupport;
import com.velnono.manager.ui.base.multyUpLoad.UploadMultyImagesView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The image grid every upload screen uses: the add tile, the limit, delete and preview. */
@RunWith(RobolectricTestRunner.class)
public class UploadImagesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UploadMultyImagesView view = new UploadMultyImagesView(activity, null);
    private int adds;

    /**
     * Lays the grid out at a fixed size first so the row view exists, then finds the child with
     * the given id inside it.
     */
    private View tile(int position, int id) {
        return TestSupport.row(view.findViewById(R.id.recyclerview), position).findViewById(id);
    }

    @Test
    public void addTileOpensThePickerOnlyWhileEditingAndGoesAtTheLimit() {
        activity.setContentView(view);
        view.setClickListener(() -> adds++);
        // With no images yet, position 0 is the add tile, so the tap reaches the listener.
        TestSupport.click(tile(0, R.id.iv_img));
        assertEquals(1, adds);

        view.setIs_edit(false);
        // With editing off, the same tap no longer reaches the listener, so the count stays at 1.
        TestSupport.click(tile(0, R.id.iv_img));
        assertEquals(1, adds);

        view.setMax(3);
        view.addImages(Arrays.asList("/a.jpg", "/b.jpg"));
        // A maximum of 3 with two images leaves one free slot.
        assertEquals(1, view.getAbleSelCount());
        view.addImage("/c.jpg");
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"), view.getImages());
        // At the limit the grid shows the three pictures and no add tile: three rows, not four.
        assertEquals(3, TestSupport.rows(view.findViewById(R.id.recyclerview)));

        view.delImage(0);
        assertEquals(Arrays.asList("/b.jpg", "/c.jpg"), view.getImages());
        // Deleting one frees a slot, so the add tile returns and the count stays 3: two pictures
        // plus the tile.
        assertEquals(3, TestSupport.rows(view.findViewById(R.id.recyclerview)));
    }

    @Test
    public void tappingAnImageOpensThePreviewAtItsPosition() {
        activity.setContentView(view);
        view.addImages(Arrays.asList("/a.jpg", "/b.jpg"));
        TestSupport.click(tile(1, R.id.iv_img));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), preview.getComponent().getClassName());
        // The viewer gets the full path list and the tapped index, here 1 for the second picture.
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), preview.getStringArrayListExtra("data_content"));
        assertEquals(1, preview.getIntExtra("data_num", -1));

        TestSupport.click(tile(1, R.id.iv_del));
        assertEquals(Arrays.asList("/a.jpg"), view.getImages());
        // The delete icon removes the picture without also opening the viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The JSON form still carries the remaining path.
        assertTrue(view.getImagesJson().contains("/a.jpg"));
    }
}
