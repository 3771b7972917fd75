/*
 * Tests the government tab's list of eight rows, read through the joined texts that TabCase
 * provides. A service row opens a web page with its URL, and a public article row opens the
 * article detail with the article passed as an extra.
 */
package com.eltalio.etuoke.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.ArticleDetailActivity;
import com.eltalio.etuoke.activity.MainActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.constants.ApiConstant;
import com.eltalio.etuoke.model.Article;

import org.junit.Test;

public class GovernmentTabTest extends TabCase {

    @Test
    public void governmentTabShowsServicesAndPublicArticles() {
        MainActivity main = main();
        click(main, R.id.lk_ui_bottom_r_1);
        GovernmentFragment gov = fragment(main.getSupportFragmentManager(), GovernmentFragment.class);
        RecyclerView list = rows(gov.getView().findViewById(R.id.recy_target), 8);
        row(list, 7);
        // The first texts are the services heading, three services and the public heading,
        // followed by the first article.
        assertTrue(texts(list), texts(list).startsWith("政务服务|社保查询|公积金查询|办事指南|政务公开|鄂托克旗人民政府关于印发2020年重点工作的通知|"));
        assertTrue(texts(row(list, 7)).startsWith("关于征集2021年民生实事项目的公告|"));

        click(row(list, 1));
        assertEquals(ApiConstant.BASE_URL + "h5/shebao.html", started(NormalWebViewActivity.class).getStringExtra("data_url"));
        click(row(list, 6));
        // The article row passes the whole Article under "enter_data", and its fileID identifies
        // which article it is.
        assertEquals(3002, ((Article) started(ArticleDetailActivity.class).getSerializableExtra("enter_data")).getFileID());
    }
}
