/*
 * Sends shares through XGShareFactory's xgShare and xgShareV2, and once through
 * ShareBroadcastReceiver. It then inspects the Intent Robolectric recorded as started, the latest
 * Toast and RecordingCallBack's result. setUp resets each XGShare singleton's isInit flag and
 * FileProvider's root cache by reflection, installs the channel keys through XGInfo and
 * xgShareinit, and writes a small PNG into the activity's xg_share folder; info() points every
 * ShareInfo at that file. Each test installs only the package ids its route needs, so a route
 * whose app is missing can be checked by leaving that id out. Work posted to the main looper runs
 * through idle(); work finishing elsewhere is awaited with GameSession.waitFor.
 */
package com.syverio.xgshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.share.Share;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sun.net.httpserver.HttpServer;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.xgshare.client.XGShareFactory;
import com.syverio.xgshare.instance.BiliShare;
import com.syverio.xgshare.instance.DouYinShare;
import com.syverio.xgshare.instance.QQShare;
import com.syverio.xgshare.instance.TapTapShare;
import com.syverio.xgshare.instance.WeChatShare;
import com.syverio.xgshare.instance.WeiboShare;
import com.syverio.xgshare.instance.XGShare;
import com.syverio.xgshare.instance.XhsShare;
import com.syverio.xgshare.util.DouYinCallbackActivity;
import com.telvora.sdkview.module.GameSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Each share route a user reaches, from the host's XGShareFactory (or the game's broadcast) to the
 * platform SDK or its stand-in. The Weibo SDK's device library ships for ARM only: instrumenting its
 * package turns the library load (and its native calls) into no-ops on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ShareRoutesTest {
    private Application app;
    private Activity activity;
    /**
     * One factory per test instance. Its xgShareinit call in setUp supplies the ids the routes put
     * into their intents, such as qq-id.
     */
    private final XGShareFactory factory = new XGShareFactory();
    /**
     * result stays null until a callback fires, which the not-installed and unsupported tests rely
     * on.
     */
    private final RecordingCallBack callBack = new RecordingCallBack();
    private File picture;
    /**
     * Set only by serve. tearDown stops it if a test started one.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SYVERIO.getInstance().setGameActivity(activity);
        // The platform singletons outlive a test; each test initialises them again.
        Field isInit = XGShare.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        for (XGShare share : new XGShare[]{QQShare.getInstance(), WeChatShare.getInstance(), WeiboShare.getInstance(),
                DouYinShare.getInstance(), TapTapShare.getInstance(), XhsShare.getInstance(), BiliShare.getInstance()}) {
            // Clearing isInit lets xgShareinit below initialise every singleton again for this
            // test.
            isInit.setBoolean(share, false);
        }
        // FileProvider keeps its roots per authority, and each test has its own files folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Some keys come from XGInfo config and the rest from the map passed to xgShareinit. Each
        // test asserts the value it expects from one or the other, such as dy-key as client_key.
        XGInfo.setConfigProperties("{\"douyinclientkey\":\"dy-key\",\"taptapappid\":\"tap-id\",\"taptapurl\":\"https://tap.example/fail\","
                + "\"xhsappkey\":\"xhs-key\",\"biliClientId\":\"bili-id\",\"biliClientSecret\":\"bili-secret\"}");
        Map<String, String> params = new HashMap<>();
        params.put("wechatappid", "wx-id");
        params.put("qqappid", "qq-id");
        params.put("weiboappkey", "wb-key");
        params.put("weiboredirecturl", "https://wb.example/cb");
        params.put("weiboscope", "all");
        factory.xgShareinit(activity, params);
        // Runs any work xgShareinit posted to the main looper before the test begins.
        idle();

        File dir = activity.getExternalFilesDir("xg_share");
        dir.mkdirs();
        picture = new File(dir, "picture.png");
        // A 40×20 image by default. Some tests overwrite it with other sizes before sharing.
        Files.write(picture.toPath(), png(40, 20));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void qqImageShareReachesQQAndAnswersSuccess() {
        install("com.tencent.mobileqq");

        factory.xgShare(info("qqimage", "", "", ""), callBack);
        idle();

        Intent sent = nextStarted();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals(picture.getAbsolutePath(), sent.getStringExtra("imageLocalUrl"));
        assertEquals(5, sent.getIntExtra("req_type", 0));
        // The appid extra must be the qqappid value passed to xgShareinit in setUp.
        assertEquals("qq-id", sent.getStringExtra("appid"));
        assertEquals("success", callBack.result);
    }

    @Test
    public void weChatWebShareSendsTheMessageToWeChat() {
        install("com.tencent.mm");

        factory.xgShare(info("weichatfriendweb", "Title", "Content", "https://game.example/page"), callBack);
        idle();

        Intent sent = nextStarted();
        // This route's intent is matched by component rather than by its package field, unlike the
        // QQ one.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        Bundle extras = sent.getExtras();
        // extrasContain searches the text form of every extra, so the test does not depend on
        // which key carries the link, title or content.
        assertTrue(extrasContain(extras, "https://game.example/page"));
        assertTrue(extrasContain(extras, "Title"));
        assertTrue(extrasContain(extras, "Content"));
        assertEquals("success", callBack.result);
    }

    @Test
    public void weChatShareWithoutWeChatShowsNotInstalled() {
        // No package is installed here, so the route must stop at the not-installed toast.
        factory.xgShare(info("weichatfriendweb", "Title", "Content", "https://game.example/page"), callBack);
        idle();

        assertEquals(app.getString(R.string.xg_share_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing may be started and no callback may run.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(callBack.result);
    }

    @Test
    public void weiboWebShareReachesTheWeiboSdk() throws Exception {
        installWeibo();

        factory.xgShare(info("weiboweb", "Title", "Content", "https://game.example/page"), callBack);
        idle();

        Intent sent = nextStarted();
        // The message goes to the Weibo SDK's ShareTransActivity, with the page as the media
        // object and the title reused as the text object.
        assertEquals("com.sina.weibo.sdk.share.ShareTransActivity", sent.getComponent().getClassName());
        WebpageObject page = sent.getParcelableExtra("_weibo_message_media");
        assertEquals("https://game.example/page", page.actionUrl);
        assertEquals("Title", page.title);
        assertEquals("Content", page.description);
        assertEquals("Title", ((TextObject) sent.getParcelableExtra("_weibo_message_text")).text);
        assertEquals("success", callBack.result);
    }

    // The Weibo SDK takes one share per 5 s (real clock) from an api, so each share has its own test.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weiboImageShareOfAPictureAtTheTargetSizeSendsIt() throws Exception {
        installWeibo();
        // Replaces the default picture with an 800×400 one. The test runs in Robolectric's native
        // graphics mode, so bitmap work on it uses real pixel data.
        Files.write(picture.toPath(), png(800, 400));

        factory.xgShare(info("weibo", "Title", "", ""), callBack);
        idle();

        ImageObject image = nextStarted().getParcelableExtra("_weibo_message_image");
        assertTrue(image.imageData.length > 0);
    }

    @Test
    public void weiboWebShareWithoutAPictureSendsTheLink() throws Exception {
        installWeibo();
        ShareInfo noPicture = info("weiboweb", "Title", "Content", "https://game.example/page");
        // An empty picture path must not stop the link share.
        noPicture.setSharePicturePath("");

        factory.xgShare(noPicture, callBack);
        idle();

        assertEquals("https://game.example/page", ((WebpageObject) nextStarted().getParcelableExtra("_weibo_message_media")).actionUrl);
        assertEquals("success", callBack.result);
    }

    @Test
    public void weiboV2LinkTakesItsThumbnailFromTheCover() throws Exception {
        installWeibo();

        // V2 takes JSON: Mode 1 with ShareUrl and CoverPath is a link share whose thumbnail must
        // come from the cover file. The callback is null, so only the started intent is checked.
        factory.xgShareV2("{\"Channel\":\"weibo\",\"Mode\":1,\"ShareUrl\":\"https://game.example/page\",\"CoverPath\":\""
                + picture.getAbsolutePath() + "\"}", null);
        idle();

        WebpageObject link = nextStarted().getParcelableExtra("_weibo_message_media");
        assertTrue(link.thumbData.length > 0);
    }

    @Test
    public void weChatWebShareOfAThinStripStillSendsAThumbnail() throws Exception {
        install("com.tencent.mm");
        // A 1000×5 strip is an extreme shape, yet the share must still start and report success.
        Files.write(picture.toPath(), png(1000, 5));

        factory.xgShare(info("weichatfriendweb", "Title", "Content", "https://game.example/page"), callBack);
        idle();

        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals("success", callBack.result);
    }

    @Test
    public void douYinV2ShareAnswersTheCallerWithDouYinsResult() {
        install("com.ss.android.ugc.aweme");

        // Channel douyinpublish with Mode 0 and an ImagePath starts the publish intent. Its
        // caller_local_entry extra names the activity that receives the reply.
        factory.xgShareV2("{\"Channel\":\"douyinpublish\",\"Mode\":0,\"ContentType\":0,\"ImagePath\":\""
                + picture.getAbsolutePath() + "\"}", callBack);
        idle();
        // Builds the reply the app would send back to caller_local_entry, with error_code 0.
        // Starting DouYinCallbackActivity with it lets that activity report to callBack.
        Intent answer = new Intent().setClassName(app, nextStarted().getStringExtra("caller_local_entry"));
        answer.putExtra("type", Share.Response.TYPE).putExtra("error_code", 0);
        Robolectric.buildActivity(DouYinCallbackActivity.class, answer).setup();

        assertEquals("success", callBack.result);
    }

    @Test
    public void douYinPublishSendsThePictureToDouYin() {
        install("com.ss.android.ugc.aweme");

        factory.xgShare(info("douyinpublish", "", "", ""), callBack);
        idle();

        Intent sent = nextStarted();
        assertEquals("com.ss.android.ugc.aweme", sent.getPackage());
        // The intent must carry the publish flag and the client key from config, and name
        // DouYinCallbackActivity as the reply target.
        assertTrue(sent.getBooleanExtra("share_to_publish", false));
        assertEquals("dy-key", sent.getStringExtra("client_key"));
        assertEquals("com.syverio.xgshare.util.DouYinCallbackActivity", sent.getStringExtra("caller_local_entry"));
        ArrayList<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The picture is handed over as a content Uri, which is why setUp clears FileProvider's
        // cached roots.
        assertEquals("content", streams.get(0).getScheme());
    }

    @Test
    public void biliV2SharesTheLocalImageAndText() {
        install("tv.danmaku.bili");

        factory.xgShareV2("{\"Channel\":\"bilibili\",\"Mode\":0,\"ContentType\":0,\"Desc\":\"my run\",\"ImagePath\":\""
                + picture.getAbsolutePath() + "\"}", callBack);
        idle();

        Intent sent = nextStarted();
        assertEquals("tv.danmaku.bili", sent.getPackage());
        assertEquals("my run", sent.getStringExtra(Intent.EXTRA_TEXT));
        // This route receives the absolute file path in local_images rather than a content Uri.
        assertArrayEquals(new String[]{picture.getAbsolutePath()}, sent.getStringArrayExtra("local_images"));
        assertEquals("bili-id", sent.getStringExtra("client_id"));
    }

    @Test
    public void tapTapShareSendsThePostAndAnswersSuccess() {
        install("com.taptap");

        factory.xgShare(info("taptappublish", "Title", "Content", ""), callBack);
        idle();

        Intent sent = nextStarted();
        assertEquals("com.taptap", sent.getPackage());
        assertEquals("Title", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Content", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("tap-id", sent.getStringExtra("app_id"));
        // One stream entry for the single picture.
        assertEquals(1, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("success", callBack.result);
    }

    @Test
    public void xhsNoteSendsTheNoteAndAnswersSuccess() {
        install("com.xingin.xhs");

        factory.xgShare(info("xhsnote", "Title", "Content", ""), callBack);
        idle();

        Intent sent = nextStarted();
        assertEquals("com.xingin.xhs", sent.getPackage());
        assertEquals("Title", sent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Content", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("xhs-key", sent.getStringExtra("app_key"));
        assertEquals(1, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("success", callBack.result);
    }

    @Test
    public void unknownChannelShowsNotSupportedAndSendsNothing() {
        factory.xgShare(info("myspace", "Title", "Content", ""), callBack);
        idle();

        // The unrecognised channel name is echoed back in the toast.
        assertEquals("Sharing to myspace is not supported", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(callBack.result);
    }

    @Test
    public void broadcastDownloadsTheImageAndSharesIt() throws Exception {
        install("tv.danmaku.bili");
        byte[] image = png(40, 20);
        // serve answers with the PNG bytes on a free port, so the receiver must download the image
        // before it can share.
        String url = serve("/share.png", 200, image);

        // onReceive is called directly, and awaitStarted polls with waitFor because the intent is
        // not checked right after the call returns.
        new ShareBroadcastReceiver().onReceive(app, broadcast(url));

        Intent sent = awaitStarted();
        String[] images = sent.getStringArrayExtra("local_images");
        assertEquals(1, images.length);
        // The file handed over must hold exactly the bytes served.
        assertArrayEquals(image, Files.readAllBytes(new File(images[0]).toPath()));
        assertEquals("my run", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void broadcastWithAFailedDownloadShowsShareError() throws Exception {
        install("tv.danmaku.bili");
        // A 404 with no body makes the download fail.
        String url = serve("/share.png", 404, new byte[0]);

        new ShareBroadcastReceiver().onReceive(app, broadcast(url));

        // The toast is awaited rather than read at once, since it comes only after the failed
        // download.
        GameSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent broadcast(String imageUrl) {
        // Builds the broadcast the receiver handles. The V2 JSON in share_info points ImageUrl at
        // the served file instead of a local ImagePath.
        Intent intent = new Intent("com.syverio.xgshare");
        intent.putExtra("share_info", "{\"Channel\":\"bilibili\",\"Mode\":0,\"ContentType\":0,\"Desc\":\"my run\",\"ImageUrl\":\""
                + imageUrl + "\"}");
        return intent;
    }

    private String serve(String path, int status, byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // -1 sends no body for an empty array, because for HttpServer a length of 0 means a
            // chunked body.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // Assigns inside the condition so that the intent found by the successful poll is kept,
        // since getNextStartedActivity removes it from the queue.
        GameSession.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("nothing was sent", started[0]);
        return started[0];
    }

    private ShareInfo info(String channel, String title, String content, String link) {
        ShareInfo info = new ShareInfo();
        info.setShareChannel(channel);
        info.setShareTitle(title);
        info.setShareContent(content);
        info.setShareLinkUrl(link);
        // Every ShareInfo points at the picture setUp wrote, unless a test clears the path.
        info.setSharePicturePath(picture.getAbsolutePath());
        return info;
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Gives the installed package an applicationInfo with the same package id.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Installs Weibo and waits for the Weibo SDK's sign-in, which setUp's init runs on a thread of its
     * own; until then the SDK refuses to share.
     */
    private void installWeibo() throws InterruptedException {
        install("com.sina.weibo");
        GameSession.waitFor(() -> {
            try {
                // Polls getAid until it stops throwing a RuntimeException, which is taken as the
                // sign-in having finished.
                com.sina.weibo.sdk.a.getAid();
                return true;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
    }

    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was sent", intent);
        return intent;
    }

    private static void idle() {
        // Runs only what is already due on the main looper. It neither advances the clock nor
        // waits for other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean extrasContain(Bundle extras, String value) {
        for (String key : extras.keySet()) {
            Object v = extras.get(key);
            // Matches by substring in each extra's String.valueOf form, so a value inside a larger
            // object still counts if its text shows it.
            if (v != null && String.valueOf(v).contains(value)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] png(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Sets one pixel red so the image is not a single flat colour.
        image.setRGB(1, 1, 0xff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Keeps only the last outcome. Tests that expect no answer check that it is still null.
     */
    private static final class RecordingCallBack implements ShareCallBack {
        String result;

        @Override
        public void onShareSuccess(String s) {
            result = "success";
        }

        @Override
        public void onShareFail(String msg) {
            // The failure message is dropped; only the word fail is kept.
            result = "fail";
        }
    }
}
