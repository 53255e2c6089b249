/*
 * Tests the community post flow against the StandInServer: choosing products on the add-item
 * screen, picking photos, posting, then finding the post on its detail page, in the newest feed
 * and on its author's page. Screens are chained by hand. A click records the next intent,
 * AppRun.nextStarted takes it, parcelled round-trips it as Android would, and
 * shadowOf(...).receiveResult feeds a result back to the caller. Further tests cover a failed
 * upload retried, a refused post, the back prompt under a topic, the six-product limit and a
 * product bought twice. firstRow forces a layout pass so that a RecyclerView binds its first row
 * before it is read.
 */
package com.dravetra.dravetra.ui.communityAddItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.widget.EditText;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.AppRun;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.Screens;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaContainerActivity;
import com.dravetra.dravetra.ui.communityCabana.CommunityCabanaNewestFragment;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonFragment;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityAddItemActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPostWithABoughtProductAndPhotosIsSentShownAndListed() throws Exception {
        // addUser returns the stored user; its token signs the app in through SPUtil, and its id
        // keys the bought and post lists.
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // One bought product, 1001, which the BOUGHT tab shows as the linen dress.
        server.store().list("communityBought", user.get("id").getAsString()).add("1001");
        // The new-post screen, as the cabana home's "post" button opens it.
        CommunityCabanaActivity post = AppRun.<CommunityCabanaActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaActivity.class)).get();
        post.findViewById(R.id.item_rela).performClick();
        // The click only records an intent; launching it through parcelled gives the add-item
        // screen its extras as they would arrive from another activity.
        Intent toItems = AppRun.nextStarted();
        CommunityAddItemActivity items = AppRun.<CommunityAddItemActivity>launch(parcelled(toItems)).get();
        ViewPager pages = items.findViewById(R.id.viewPager);
        // instantiateItem returns the pager's fragment for page 0, so the BOUGHT list can be read
        // without swiping to it.
        CommunityAddItemFragment bought = (CommunityAddItemFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> bought.getView() != null && firstRow(bought.getView().findViewById(R.id.list)) != null);
        View row = firstRow(bought.getView().findViewById(R.id.list));
        assertEquals("Linen Wrap Dress", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // The title bar's action here hands back the chosen products, which the RESULT_OK check
        // below depends on.
        items.findViewById(R.id.top_title_edit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());
        // The result intent is parcelled before the post screen gets it, so the chosen product
        // beans must survive a parcel round trip for the row to show.
        shadowOf(post).receiveResult(toItems, Activity.RESULT_OK, parcelled(shadowOf(items).getResultIntent()));
        View chosen = firstRow(post.findViewById(R.id.items));
        assertEquals("Linen Wrap Dress", ((TextView) chosen.findViewById(R.id.product_name)).getText().toString());
        // Nine photos from the picker (the most a post takes), some words, then Post.
        pickNinePhotos(post);
        ((EditText) post.findViewById(R.id.add_cabana_content)).setText("Linen again");
        post.findViewById(R.id.top_title_edit).performClick();
        // The post's detail screen is started only after the post is sent, and the cabanaId it
        // carries must equal the id the server stored.
        Intent next = AppRun.nextStarted();
        assertEquals(CommunityCabanaDetailActivity.class.getName(), next.getComponent().getClassName());
        // Index 0 is this post, the only one the new user has.
        JsonObject sent = server.store().list("communityPosts", user.get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals(next.getStringExtra("cabanaId"), sent.get("id").getAsString());
        assertEquals("Linen again", sent.get("content").getAsString());
        // Each of the nine picked photos must be uploaded and its URL sent with the post.
        assertEquals(9, sent.getAsJsonArray("imageUrlList").size());
        // The list is compared as JSON text, so it must hold exactly one id, 1001, as a string.
        assertEquals("[\"1001\"]", sent.get("productIdList").toString());
        // The new post opens with its words and its product.
        CommunityCabanaDetailActivity shown = AppRun.<CommunityCabanaDetailActivity>launch(next).get();
        AppRun.until(() -> Screens.texts(shown.getWindow().getDecorView()).contains("Linen again"));
        AppRun.until(() -> firstRow(shown.findViewById(R.id.product_list)) != null);
        assertEquals("Linen Wrap Dress", ((TextView) firstRow(shown.findViewById(R.id.product_list))
                .findViewById(R.id.product_name)).getText().toString());
        // It heads the NEWEST list, and its author's page lists it under POSTS.
        CommunityCabanaContainerActivity home = AppRun.<CommunityCabanaContainerActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaContainerActivity.class)).get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The wait ensures both tabs exist; pager page 1 is the NEWEST list, as the cast below
        // requires.
        AppRun.until(() -> tabs.getTabCount() == 2);
        ViewPager feed = home.findViewById(R.id.viewPager);
        CommunityCabanaNewestFragment newest = (CommunityCabanaNewestFragment) feed.getAdapter().instantiateItem(feed, 1);
        AppRun.until(() -> newest.getView() != null && firstRow(newest.getView().findViewById(R.id.list)) != null);
        assertEquals("Linen again", ((TextView) firstRow(newest.getView().findViewById(R.id.list))
                .findViewById(R.id.content)).getText().toString());
        CommunityPersonalHomeActivity author = AppRun.<CommunityPersonalHomeActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityPersonalHomeActivity.class)
                        .putExtra("userId", user.get("id").getAsString())).get();
        ViewPager tabsOfAuthor = author.findViewById(R.id.viewPager);
        // The author's pager can lack its adapter until the profile loads, so the wait checks the
        // adapter for null before counting its two pages.
        AppRun.until(() -> tabsOfAuthor.getAdapter() != null && tabsOfAuthor.getAdapter().getCount() == 2);
        CommunityCommonFragment posts = (CommunityCommonFragment) tabsOfAuthor.getAdapter().instantiateItem(tabsOfAuthor, 0);
        AppRun.until(() -> posts.getView() != null && firstRow(posts.getView().findViewById(R.id.list)) != null);
        // The POSTS tab's first entry is matched to the stored post by id, not by its text.
        assertEquals(sent.get("id").getAsString(), ((CommunityCommonAdapter) ((RecyclerView) posts.getView()
                .findViewById(R.id.list)).getAdapter()).getData().get(0).getId());
    }

    @Test
    public void aPhotoWhoseUploadFailedIsSentWhenPostIsTappedAgain() throws Exception {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        // The first photo upload is refused; the ones after it go through.
        boolean[] refused = {false};
        // Every upload call reaches this handler; only the first is refused, and each later one
        // gets a fresh URL.
        server.on(StandInServer.Service.COMMUNITY, "POST", "/MH9001001", r -> {
            if (!refused[0]) {
                refused[0] = true;
                return StandInServer.fail("500", "Upload failed");
            }
            JsonObject photo = new JsonObject();
            // newId gives each accepted photo a distinct URL, so the retried post carries nine
            // separate entries.
            photo.addProperty("url", "http://127.0.0.1/img/upload-" + server.store().newId() + ".png");
            return StandInServer.ok(photo);
        });
        CommunityCabanaActivity post = AppRun.<CommunityCabanaActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaActivity.class)).get();
        pickNinePhotos(post);
        post.findViewById(R.id.top_title_edit).performClick();
        // The refusal ends the loading and says why.
        AppRun.until(() -> post.findViewById(R.id.dialog_loading).getVisibility() == View.GONE
                && Screens.texts(post.getWindow().getDecorView()).contains("Upload failed"));
        // Post again: all nine photos are sent, the one refused before included.
        post.findViewById(R.id.top_title_edit).performClick();
        // Taking the started detail intent confirms the second post went through before the stored
        // post is read.
        AppRun.nextStarted();
        JsonObject sent = server.store().list("communityPosts", user.get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals(9, sent.getAsJsonArray("imageUrlList").size());
    }

    @Test
    public void aRefusedPostEndsTheLoadingAndSaysWhy() throws Exception {
        // Nobody is signed in, so the stand-in refuses the post itself.
        CommunityCabanaActivity post = AppRun.<CommunityCabanaActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaActivity.class)).get();
        pickNinePhotos(post);
        post.findViewById(R.id.top_title_edit).performClick();
        // A hidden loader alone could also mean nothing was tried; requiring the message too shows
        // that the post was sent and refused.
        AppRun.until(() -> post.findViewById(R.id.dialog_loading).getVisibility() == View.GONE
                && Screens.texts(post.getWindow().getDecorView()).contains("Please sign in"));
    }

    @Test
    public void backAfterWritingUnderATopicAsksFirst() {
        // Opened from a topic's page; some words, no photo, then the title bar's back.
        CommunityCabanaActivity post = AppRun.<CommunityCabanaActivity>launch(
                new Intent(RuntimeEnvironment.getApplication(), CommunityCabanaActivity.class)
                        .putExtra("topicId", "7").putExtra("topicName", "Linen")).get();
        ((EditText) post.findViewById(R.id.add_cabana_content)).setText("Linen again");
        post.findViewById(R.id.top_title_back).performClick();
        // Waiting for either outcome makes a wrong finish fail the assertion below rather than
        // time out.
        AppRun.until(() -> post.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertFalse(post.isFinishing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                "This post will not be saved if you exit.Are you sure you want to stop editing?"));
    }

    @Test
    public void aSeventhProductIsRefused() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        server.store().list("communityBought", user.get("id").getAsString()).add("1001");
        // The post already shows six products (from the bag), as the post screen passes them on.
        java.util.ArrayList<CommunityProductBean> chosen = new java.util.ArrayList<>();
        // Ids 200 to 205, none of them 1001, so tapping the bought dress would make a seventh
        // product.
        for (int i = 0; i < 6; i++) {
            CommunityProductBean bean = new CommunityProductBean();
            bean.setProductId("20" + i);
            bean.setType(1);
            chosen.add(bean);
        }
        Intent toItems = new Intent(RuntimeEnvironment.getApplication(), CommunityAddItemActivity.class);
        toItems.putParcelableArrayListExtra("productList", chosen);
        // With six products already passed in, tapping the dress must show the limit message and
        // select nothing.
        CommunityAddItemActivity items = AppRun.<CommunityAddItemActivity>launch(parcelled(toItems)).get();
        ViewPager pages = items.findViewById(R.id.viewPager);
        CommunityAddItemFragment bought = (CommunityAddItemFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> bought.getView() != null && firstRow(bought.getView().findViewById(R.id.list)) != null);
        firstRow(bought.getView().findViewById(R.id.list)).performClick();
        AppRun.until(() -> Screens.texts(items.getWindow().getDecorView()).contains("Choose up to 6 products"));
        // The selection stays empty because the tap was refused.
        assertEquals(0, bought.getSelectData().size());
    }

    @Test
    public void aProductBoughtTwiceComesBackChosenOnce() {
        JsonObject user = server.store().addUser(new JsonObject());
        SPUtil.getInstance().putString("u_t", user.get("token").getAsString());
        server.store().list("communityBought", user.get("id").getAsString()).add("1001");
        // The same id is added twice to the user's bought list.
        server.store().list("communityBought", user.get("id").getAsString()).add("1001");
        // The post already shows the dress, chosen earlier from BOUGHT.
        java.util.ArrayList<CommunityProductBean> chosen = new java.util.ArrayList<>();
        CommunityProductBean bean = new CommunityProductBean();
        bean.setProductId("1001");
        // Id 1001 with type 0 stands for the dress chosen from BOUGHT, so the screen should open
        // with it selected.
        bean.setType(0);
        chosen.add(bean);
        Intent toItems = new Intent(RuntimeEnvironment.getApplication(), CommunityAddItemActivity.class);
        toItems.putParcelableArrayListExtra("productList", chosen);
        CommunityAddItemActivity items = AppRun.<CommunityAddItemActivity>launch(parcelled(toItems)).get();
        ViewPager pages = items.findViewById(R.id.viewPager);
        CommunityAddItemFragment bought = (CommunityAddItemFragment) pages.getAdapter().instantiateItem(pages, 0);
        AppRun.until(() -> bought.getView() != null && firstRow(bought.getView().findViewById(R.id.list)) != null);
        // Exactly one selection: the passed-in product is matched once, even though the id is
        // bought twice.
        assertEquals(1, bought.getSelectData().size());
    }

    /** Nine photos from the picker (the most a post takes), as the post screen's add tile asks for them. */
    private static void pickNinePhotos(CommunityCabanaActivity post) throws Exception {
        // Granted up front so the add tile goes straight to the picker rather than stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The add tile is the first row of the images list; the intent it starts is captured next,
        // so the result can be sent back to it.
        firstRow(post.findViewById(R.id.add_images)).performClick();
        Intent toPicker = AppRun.nextStarted();
        Intent picked = new Intent();
        for (int i = 0; i < 9; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            // Each photo is a small real file in the cache directory, so the screen has content it
            // can read and upload.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first item creates the ClipData with an image/png description, and later items
            // are appended, so one result carries all nine.
            if (picked.getClipData() == null) {
                picked.setClipData(new ClipData("photos", new String[]{"image/png"}, item));
            } else {
                picked.getClipData().addItem(item);
            }
        }
        // Delivers the nine as one RESULT_OK multi-select result for the picker intent the tile
        // started.
        shadowOf(post).receiveResult(toPicker, Activity.RESULT_OK, picked);
    }

    /** The intent as another activity gets it: through a parcel, as Android hands it over. */
    private static Intent parcelled(Intent intent) {
        // Writing and then reading a Parcel rebuilds the intent the way a hand-over between
        // activities does, so Parcelable extras such as the product list come back as new objects.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so it is reset to 0 before reading.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel to the pool even if reading throws.
            parcel.recycle();
        }
    }

    /** The list's first row, as a layout pass binds it. */
    private static View firstRow(RecyclerView list) {
        // A forced measure and layout at 1080 by 1920 binds the visible rows, so position 0 has a
        // holder whenever the adapter has data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Null while the list has no bound row at position 0; the callers poll on that.
        return row == null ? null : row.itemView;
    }
}
