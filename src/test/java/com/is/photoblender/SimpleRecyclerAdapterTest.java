/*
 * Checks that SimpleRecyclerAdapter hands row creation and binding to its listener and takes its
 * size from the list it is given. show builds the adapter over the data with a listener that makes
 * TextView rows and counts every call. It then measures and lays out the list at a fixed 480 ×
 * 800, so that rows are created without a real screen pass.
 */
package com.is.photoblender;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleRecyclerAdapterTest {

    /**
     * Counts creates and binds together; JUnit makes a fresh test instance per test, so it starts
     * at 0 each time.
     */
    private int calls;

    private RecyclerView show(final List<String> data) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SimpleRecyclerAdapter(new SimpleRecyclerAdapter.SimpleRecyclerAdapterListener() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                calls++;
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                calls++;
                ((TextView) holder.itemView).setText(data.get(position));
            }
        }, data));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theListenerCreatesAndBindsEachRow() {
        RecyclerView list = show(Arrays.asList("frame", "sticker", "text"));
        assertEquals(3, list.getChildCount());
        // Three rows, each created once and bound once: 3 + 3 = 6 calls.
        assertEquals(6, calls);
        assertEquals("sticker", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void aNullListShowsNoRow() {
        // A null list must give zero items, so no row is ever created or bound.
        RecyclerView list = show(null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
        assertEquals(0, calls);
    }
}
