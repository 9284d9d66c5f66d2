/*
 * Exercises the commodity search screen. The first test opens it from the main activity and checks
 * paging from 10 to 12 rows. It then filters by a keyword, flips the 价格 and 销量 sort tabs and opens
 * a result. The second test starts the screen directly with a keyword that matches nothing. The
 * list field is assigned only in the first test, so title() depends on that assignment.
 */
package com.nn.nnvideo.ui.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.AppTest;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.Start;

import org.junit.Test;

/** Commodity search from the product home: keyword, sort tabs, paging, no result. */
public class SearchCommodityTest extends AppTest {
    private RecyclerView list;

    private String title(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
        // reads rows currently bound, such as the first two.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_commodity_title)).getText().toString();
    }

    private void search(Activity screen, String key) throws Exception {
        ((EditText) screen.findViewById(R.id.et_search)).setText(key);
        Start.tap("搜索");
        Start.settle();
    }

    @Test
    public void searchFindsByKeywordSortsAndPages() throws Exception {
        launch(MainActivity.class, new Intent());
        Start.tap("搜索商品");
        Activity screen = next();
        list = screen.findViewById(R.id.recy_commodity);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the end, back by 30 pixels and to the end again gives the list a second
        // scroll that reaches its bottom; after settling, the count has grown from 10 to 12.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -30);
        list.scrollBy(0, 100000);
        Start.settle();
        assertEquals(12, list.getAdapter().getItemCount());

        search(screen, "面");
        assertEquals(4, list.getAdapter().getItemCount());
        Start.tap("价格");
        Start.settle();
        assertEquals("补水保湿面膜 20片装", title(0));
        // A second tap on 价格 puts a different good first than the first tap did, so the tab
        // switches its order on each tap.
        Start.tap("价格");
        Start.settle();
        assertEquals("手撕面包 整箱装", title(0));
        Start.tap("销量");
        Start.settle();
        assertEquals("手撕面包 整箱装", title(0));
        assertTrue(title(1).contains("面"));

        // Opens the first row by its title; the next screen carries item id 9008 and shows the
        // shop name.
        Start.tap(title(0));
        assertEquals("9008", next().getIntent().getStringExtra("itemid"));
        assertNotNull(Start.find("鲜享零食铺"));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        Activity screen = launch(SearchCommodityActivity.class, new Intent());
        search(screen, "不存在的商品");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recy_commodity)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_nodata).getVisibility());
        assertNotNull(Start.find("暂无数据"));
    }
}
