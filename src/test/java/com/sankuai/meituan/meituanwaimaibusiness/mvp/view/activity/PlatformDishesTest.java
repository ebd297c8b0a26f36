package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;
import com.sankuai.meituan.meituanwaimaibusiness.utils.KYUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Platform dishes on the me tab's dish screen, logged in as seed store 10681. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PlatformDishesTest {

    /**
     * The one shared StandIns; reset in setUp, its state read by mtDish, stock and elStock, and
     * its backend call log printed by await on failure.
     */
    private StandIns s;
    /**
     * The dish screen under test; fetchElemeDishesAsStore10682 replaces it with one opened as
     * store 10682.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        s = StandIns.shared();
        s.reset();
        Context app = RuntimeEnvironment.getApplication();
        AppSettings.point(s, app);
        logIn(app);
        // Both tables are emptied so the counts asserted later, such as 4 cached mt rows, start
        // from zero.
        DbUtil.getInstance().getManagementdbService().deleteAll();
        DbUtil.getInstance().getDeviceService().deleteAll();
        // The only stored printer. In the bind dialog it is the choice at index 1, and its name 后厨
        // is what rows show as 厨房：后厨.
        DevicePrinter kitchen = new DevicePrinter();
        kitchen.setAddress("127.0.0.1");
        kitchen.setType("1");
        kitchen.setPrinter_name("后厨");
        DbUtil.getInstance().getDeviceService().save(kitchen);
        // MainActivity is set up before the dish screen, and AppSettings.point is repeated after
        // it; fetchElemeDishesAsStore10682 keeps the same order.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppSettings.point(s, app);
        screen = Robolectric.buildActivity(AppletPlatformDishesActivity.class).setup().get();
        // Store 10681 has four seed dishes, so four rows means the first fetch has been answered
        // and drawn.
        await(() -> rowNames().size() == 4);
    }

    /** The prefs the login flow saves for store 10681 (SaveLoginInfo, SaveLoginUrls). */
    static void logIn(Context app) {
        // commit is synchronous, so the screens built right after read these prefs.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                .putString("appsecret", "sk-10681-7f3a").putString("login_appid", "ky10681")
                .putString("login_storie", "10681").putString("phone_login", "13800000001")
                .putString("phone_psw", "123456").putString("login_pay_url", "http://127.0.0.1/html/pay/index.html?storeid=")
                .commit();
    }

    @Test
    public void meituanDishesAreFetchedKeptFilteredAndCleared() throws Exception {
        // containsAll checks the names but not their order.
        assertTrue(rowNames().containsAll(java.util.Arrays.asList("宫保鸡丁", "鱼香肉丝", "米饭", "酸梅汤")));
        // The fetch also caches every dish, here four rows whose Wm_beizhu is "mt".
        assertEquals(4, DbUtil.getInstance().getManagementdbService().queryBuilder()
                .where(managemententityDao.Properties.Wm_beizhu.eq("mt")).list().size());
        assertEquals("厨房：后厨", rowText("米饭", R.id.txt_newordertimea));

        // The field is clicked before typing, and the list is then expected to filter to the
        // single matching dish.
        click(R.id.txt_newdisehesname);
        ((EditText) screen.findViewById(R.id.txt_newdisehesname)).setText("鱼香");
        await(() -> rowNames().equals(java.util.Collections.singletonList("鱼香肉丝")));

        // Clearing asks for confirmation. The toast reports the 4 deleted rows, and the table is
        // empty afterwards.
        click(R.id.t_clearaeay);
        positive();
        assertTrue(toasts().contains("已删除本地 美团 菜品缓存：4 条数据"));
        assertEquals(0, DbUtil.getInstance().getManagementdbService().queryAll().size());
    }

    @Test
    public void searchTextWithARegexBracketIsTakenLiterallyAndTheNextSearchStillFilters() throws Exception {
        // A lone "(" is not a valid regular expression. The screen must still show all four rows,
        // since no name contains it, and must filter normally on the next text.
        click(R.id.txt_newdisehesname);
        ((EditText) screen.findViewById(R.id.txt_newdisehesname)).setText("(");
        await(() -> rowNames().size() == 4); // no name holds "(": the whole online list, once its answer is in
        ((EditText) screen.findViewById(R.id.txt_newdisehesname)).setText("鱼香");
        await(() -> rowNames().equals(java.util.Collections.singletonList("鱼香肉丝")));
    }

    @Test
    public void dishBoundToAKitchenPrinterCarriesItsAddressInTheDishCode() throws Exception {
        // After the bind, the row, the cached entity and the dish code all carry the printer
        // address.
        bindToKitchen("鱼香肉丝");

        assertEquals("厨房：后厨", rowText("鱼香肉丝", R.id.txt_newordertimea));
        managemententity dish = stored("鱼香肉丝");
        assertEquals("127.0.0.1", dish.getWm_dishes_kitchenip());
        assertEquals("KY-127-0-0-1-KY510002", dish.getCashier_dishes_code());
        assertEquals("127.0.0.1", KYUtility.GetMTELip(dish.getCashier_dishes_code()));
    }

    @Test
    public void uploadedMappingIsHeldByTheBackendAndReadBackAsTheKitchen() throws Exception {
        bindToKitchen("鱼香肉丝");
        // Uploading with confirmation must set the backend dish's eDishCode to the code built at
        // binding.
        row("鱼香肉丝").findViewById(R.id.txt_upload).performClick();
        positive();
        await(() -> "KY-127-0-0-1-KY510002".equals(mtDish(510002).get("eDishCode").getAsString()));
        await(() -> toasts().contains("美团菜品绑定成功"));

        // With the local cache emptied, the kitchen shown after refetchOnline can only come from
        // the eDishCode held in s.state.
        DbUtil.getInstance().getManagementdbService().deleteAll();
        refetchOnline();
        assertEquals("厨房：后厨", rowText("鱼香肉丝", R.id.txt_newordertimea));
    }

    @Test
    public void soldOutAndRefillChangeTheBackendStockAndTheRow() throws Exception {
        // Stock moves from full to 0 and back to 9999. Each change is checked in s.state first,
        // then on the row after an online refetch.
        assertEquals("已置满", rowText("宫保鸡丁", R.id.t_cashiersomething));
        row("宫保鸡丁").findViewById(R.id.txt_somethingandfilling).performClick();
        positive();
        await(() -> stock(510001) == 0);
        refetchOnline();
        assertEquals("已估清", rowText("宫保鸡丁", R.id.t_cashiersomething));

        // Once sold out, the txt_someguqingling button reads 置满. Its dialog message is asserted
        // before confirming.
        assertEquals("置满", rowText("宫保鸡丁", R.id.txt_someguqingling));
        row("宫保鸡丁").findViewById(R.id.txt_someguqingling).performClick();
        idle();
        assertEquals("是否置满此菜品", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        positive();
        await(() -> stock(510001) == 9999);
        refetchOnline();
        assertEquals("已置满", rowText("宫保鸡丁", R.id.t_cashiersomething));
    }

    @Test
    public void elemeDishesAreFetchedAndACachedOneIsSoldOutOnEleme() throws Exception {
        fetchElemeDishesAsStore10682();

        // The positive button here takes the cached rows, unlike refetchOnline's negative button.
        // Sold-out on the cached 牛肉面 must set spec 820001's stock to 0 in s.state.
        click(R.id.tv_elmdisheslist);
        positive();
        await(() -> rowNames().contains("牛肉面"));
        row("牛肉面").findViewById(R.id.txt_somethingandfilling).performClick();
        positive();
        await(() -> elStock("820001") == 0);
    }

    @Test
    public void elemeDishWithOneSpecAndNoExtendCodeIsListedWithTheOthers() throws Exception {
        // Edits are made under the same s.state lock that elStock and mtDish take.
        synchronized (s.state) { // the @Before resets the state for the next case
            for (JsonElement e : s.state.elDishes.get("10682")) {
                JsonObject d = e.getAsJsonObject();
                // Only the first spec of 卤蛋 loses extendCode; the fetch must still list all three
                // dishes in order.
                if ("卤蛋".equals(d.get("name").getAsString())) d.getAsJsonArray("specs").get(0).getAsJsonObject().remove("extendCode");
            }
        }
        fetchElemeDishesAsStore10682();
    }

    // ---- steps on the screen ----

    /** Logs in as the Eleme-bound store 10682, opens the dish screen and fetches its Eleme dishes. */
    private void fetchElemeDishesAsStore10682() throws Exception {
        // These prefs overwrite the 10681 login written in setUp for the rest of the test.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("appsecret", "sk-10682-91c4")
                .putString("login_appid", "ky10682").putString("login_storie", "10682").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppSettings.point(s, app);
        screen = Robolectric.buildActivity(AppletPlatformDishesActivity.class).setup().get();
        // In the tab's dialog, the negative button fetches from the platform, and three rows are
        // awaited, in the order 牛肉面, 炸酱面, 卤蛋.
        click(R.id.tv_elmdisheslist);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> rowNames().size() == 3);
        assertEquals(java.util.Arrays.asList("牛肉面", "炸酱面", "卤蛋"), rowNames());
    }

    private void bindToKitchen(String name) throws Exception {
        // btn_newhujiao opens a dialog whose first RecyclerView holds the printer choices.
        row(name).findViewById(R.id.btn_newhujiao).performClick();
        idle();
        RecyclerView choices = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Two choices are expected; the one at index 1 must be the stored printer's address.
        await(() -> choices.getChildCount() == 2);
        assertEquals("127.0.0.1", ((TextView) choices.getChildAt(1)).getText().toString());
        choices.getChildAt(1).performClick();
        positive();
    }

    /** 美团 tab, then "cancel" in its dialog: the platform's dishes again, not the cache. */
    private void refetchOnline() throws Exception {
        // The negative button asks the platform again, and four rows mark the answer as drawn.
        click(R.id.tv_mtdishes_search);
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> rowNames().size() == 4);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * The screen shows both platform and support AlertDialogs, and both use the same
     * BUTTON_POSITIVE value, so one constant serves either cast.
     */
    private void positive() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    // ---- reading the screen, the DB and the backend ----

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }

    private List<String> rowNames() {
        List<String> names = new java.util.ArrayList<>();
        RecyclerView list = list();
        // A missing list yields an empty result, so await can poll before the screen has inflated.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_newwmname)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_newwmname)).getText().toString())) return row;
        }
        // The message lists the rows present, which shows what the screen held when the lookup
        // failed.
        throw new AssertionError("no row " + name + " in " + rowNames());
    }

    private String rowText(String name, int id) {
        return ((TextView) row(name).findViewById(id)).getText().toString();
    }

    private static managemententity stored(String name) {
        // greenDAO's unique returns null when no row matches and throws when more than one does.
        return DbUtil.getInstance().getManagementdbService().queryBuilder()
                .where(managemententityDao.Properties.Dishe_name.eq(name)).unique();
    }

    private JsonObject mtDish(long id) {
        // Locks s.state so the lookup does not interleave with other code holding the same lock;
        // stock nests this inside its own lock, which Java allows because monitors are reentrant.
        synchronized (s.state) {
            for (JsonElement e : s.state.mtDishes.get("10681")) {
                if (e.getAsJsonObject().get("dishId").getAsLong() == id) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no dish " + id);
    }

    private int stock(long id) {
        synchronized (s.state) {
            // Only the first sku's stock is read, which holds for the seed dishes used here.
            return mtDish(id).getAsJsonArray("skus").get(0).getAsJsonObject().get("stock").getAsInt();
        }
    }

    private int elStock(String specId) {
        synchronized (s.state) {
            for (JsonElement e : s.state.elDishes.get("10682")) {
                for (JsonElement spec : e.getAsJsonObject().getAsJsonArray("specs")) {
                    // Every spec of every 10682 dish is searched, since spec ids are unique across
                    // dishes.
                    if (specId.equals(spec.getAsJsonObject().get("specId").getAsString())) return spec.getAsJsonObject().get("stock").getAsInt();
                }
            }
        }
        throw new AssertionError("no spec " + specId);
    }

    /** The texts of the toasts shown so far. */
    static List<String> toasts() {
        List<String> texts = new java.util.ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no view is skipped; otherwise the first TextView found depth-first
            // gives its text.
            TextView text = t.getView() == null ? null : (TextView) find(t.getView(), TextView.class);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    static View find(View v, Class<?> type) {
        // Depth-first, checking the view itself before its children, and null when nothing in the
        // tree matches.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        // Runs what is due on the main looper within 50 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) throws Exception {
        // 400 rounds of idle plus 50 ms sleep, about 20 s of real time. It returns as soon as the
        // condition holds, and otherwise fails with s.backend.calls in the message.
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        idle();
        assertTrue("condition not met in 20 s; backend calls " + StandIns.shared().backend.calls, condition.getAsBoolean());
    }
}
