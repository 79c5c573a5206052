/*
 * Binds each list adapter into a real RecyclerView hosted by a bare AppActivity and lays the view
 * out at a fixed size so that every row is created. It then reads each row's text, colour,
 * visibility and Glide target tag. Models are built with Gson from short JSON strings that use
 * unquoted keys and single quotes. The banner adapter and the load-more footer are driven directly
 * through onCreateViewHolder and onBindViewHolder.
 */
package com.welbetor.usedcars.parts;

import static android.view.View.GONE;
import static android.view.View.MeasureSpec.*;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.LoadState;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetor.usedcars.*;
import com.welbetor.usedcars.adapter.*;
import com.welbetor.usedcars.model.*;
import com.welbetor.usedcars.uitl.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.*;
import java.util.function.Function;

/** The list adapters and GlideUtil, bound in a list as the screens bind them. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AppTestBase {
    /**
     * A new host is built for each test, because JUnit creates a fresh instance of the class for
     * every test method.
     */
    private final AppActivityHelpersTest.Host host = Robolectric.buildActivity(AppActivityHelpersTest.Host.class).setup().get();

    private static <T> T json(Class<T> type, String json) {
        // Gson.fromJson(String) reads leniently, which is why the unquoted names and single-quoted
        // values below parse.
        return new Gson().fromJson(json, type);
    }

    @SafeVarargs
    private final <T> RecyclerView list(BaseQuickAdapter<T, ?> adapter, T... items) {
        // The items are submitted before the adapter is attached, so the first layout binds them
        // all.
        adapter.submitList(Arrays.asList(items));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Without this measure and layout pass the list has no children, and every row check would
        // see an empty list.
        layout(list);
        return list;
    }

    private static void layout(View view) {
        // A height of 20000 px gives room for every row, so child index i is also adapter position
        // i.
        view.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static <V extends View> V view(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /** What f reads of view id in each row. */
    private static List<Object> each(RecyclerView list, int id, Function<View, Object> f) {
        List<Object> all = new ArrayList<>();
        // Collects one value per laid-out child, in row order.
        for (int i = 0; i < list.getChildCount(); i++) all.add(f.apply(list.getChildAt(i).findViewById(id)));
        return all;
    }

    private static List<Object> colours(RecyclerView list, int id) {
        return each(list, id, view -> ((TextView) view).getCurrentTextColor());
    }

    /** The model Glide loads into the view ("null" when none). */
    private static String loading(ImageView view) {
        // Keeps only the text between "[model=" and the next ", " in the tag's toString; with no
        // tag, String.valueOf gives "null", the regex does not match, and "null" is returned
        // unchanged.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).replaceAll(".*\\[model=(.*), .*", "$1");
    }

    @Test
    public void feeRows() {
        PriceListAdapter prices = new PriceListAdapter();
        // payStatus 2 shows payAmount with the paid label in blue, and payStatus 1 shows
        // payableAmount with the unpaid label in orange.
        RecyclerView list = list(prices, json(OrderFeesModel[].class, "[{payStatus:2,payAmount:'100'},{payStatus:1,payableAmount:'80'}]"));
        assertEquals(List.of("¥100元", host.getString(R.string.have_paid), "¥80元", host.getString(R.string.non_payment)), visibleTexts(list));
        assertEquals(List.of(host.getColor(R.color.color_007FFF), host.getColor(R.color.color_FF4F25)), colours(list, R.id.tv_status));
        // With transfer finish status 2, the rebound rows show only amounts and no status labels.
        prices.setTransferFinishStatus(2);
        prices.notifyDataSetChanged();
        // notifyDataSetChanged only marks the rows stale; a new layout pass rebinds them.
        layout(list);
        assertEquals(List.of("¥100元", "¥80元"), visibleTexts(list));

        assertEquals(List.of("200元"), visibleTexts(list(new FeeVoListAdapter(), json(FeeVoList.class, "{price:'200'}"))));

        // Of three items, only the first hides its left divider and only the last hides its right
        // one.
        list = list(new ItemCarPurchaseSchemePriceBottomAdapter(), json(ListFeeModel[].class, "[{name:'车款',amount:'50'},{},{}]"));
        assertEquals(List.of("50元", "车款"), visibleTexts(list.getChildAt(0)));
        assertEquals(List.of(GONE, VISIBLE, VISIBLE), each(list, R.id.view_left, View::getVisibility));
        assertEquals(List.of(VISIBLE, VISIBLE, GONE), each(list, R.id.view_right, View::getVisibility));
    }

    @Test
    public void provincesSortByInitialAndFindSectionsAndSearches() {
        // Mixed-case and empty initials: the comparator puts the empty initial first and orders A,
        // b, Z regardless of case.
        ProvinceModel[] provinces = json(ProvinceModel[].class,
                "[{name:'浙江',initial:'Z'},{name:'北京',initial:'b'},{name:'安徽',initial:'A'},{name:'其他',initial:''}]");
        Arrays.sort(provinces, new PinyinComparator<>());
        ProvinceAdapter adapter = new ProvinceAdapter();
        assertEquals(List.of("其他", "安徽", "北京", "浙江"), visibleTexts(list(adapter, provinces)));
        // Section "b" starts at position 2; unknown section "X" gives -1; "江" is found in 浙江 at
        // position 3; a name that is not present gives -1.
        assertEquals(List.of(2, -1, 3, -1), List.of(adapter.getPositionForSection("b"), adapter.getPositionForSection("X"),
                adapter.getPositionForSearch("江"), adapter.getPositionForSearch("上海")));
    }

    @Test
    public void imagesLoadForEachItemType() {
        String url = server.url() + "/files/seed/car-1000.png";
        ViewGroup content = host.findViewById(android.R.id.content);
        AdvertisingSpaceModel ad = json(AdvertisingSpaceModel.class, "{name:'新车上架',imgUrl:'/ad'}");
        // One item of each type the banner handles: a drawable id and an unknown string give no
        // model, and a LocalMedia with a compressPath uses it in place of realPath.
        List<Object> items = List.of(R.drawable.ic_default_manage, json(LocalMedia.class, "{compressPath:'/c.jpg',realPath:'/r.jpg'}"),
                json(LocalMedia.class, "{realPath:'/p.jpg'}"), json(CartImageModel.class, "{imgUrl:'/car'}"), ad,
                json(VoucherVoListModel.class, "{url:'/v'}"), "other");
        String[] expected = {"null", "/c.jpg", "/p.jpg", "/car", "/ad", "/v", "null"};
        // The raw cast lets the test call onBindViewHolder on the generic banner with plain
        // positions.
        RecyclerView.Adapter<RecyclerView.ViewHolder> banner = (RecyclerView.Adapter) new BannerImageAdapter(items);
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = banner.onCreateViewHolder(content, 0);
            content.addView(holder.itemView);
            banner.onBindViewHolder(holder, i + 1); // the banner's pages start after a copy of the last one
            waitFor(() -> true);
            assertEquals(expected[i], loading((ImageView) holder.itemView));
            // Only the last item, the unknown string, ends with no drawable; the drawable id is
            // set directly, without a Glide model.
            assertEquals(i < 6, ((ImageView) holder.itemView).getDrawable() != null);
        }

        RecyclerView list = list(new HomeTitleAdapter(), ad);
        assertEquals(List.of("新车上架"), visibleTexts(list));
        assertEquals("/ad", loading(view(list, 0, R.id.iv_img)));

        // The second message has an empty cartUrl, so its image is hidden; the first message has
        // status 2, and only it has no end drawable on its title.
        list = list(new MessageAdapter(), json(MsgBodyModel[].class, "[{title:'降价提醒',subtitle:'朗逸 已降价',createTime:'2025-06-28',"
                + "cartUrl:'" + url + "',status:2},{cartUrl:''}]"));
        assertEquals(List.of("2025-06-28", "降价提醒", "朗逸 已降价"), visibleTexts(list));
        assertEquals(url, loading(view(list, 0, R.id.iv_img)));
        assertEquals(List.of(VISIBLE, GONE), each(list, R.id.iv_img, View::getVisibility));
        assertNull(((TextView) view(list, 0, R.id.tv_title)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) view(list, 1, R.id.tv_title)).getCompoundDrawables()[2]);

        ImageView skipped = new ImageView(host);
        // With a null first argument no load starts, so the view gets no Glide tag.
        GlideUtil.load(null, url, skipped);
        assertEquals("null", loading(skipped));
    }

    @Test
    public void toolsDamageChipsAndArchives() {
        // showRed true shows the red dot; the empty item shows neither the dot nor any text.
        RecyclerView list = list(new CommonToolAdapter(), json(CommonToolModel[].class, "[{name:'我的订单',showRed:true},{}]"));
        assertEquals(List.of("我的订单"), visibleTexts(list));
        assertEquals(List.of(VISIBLE, GONE), each(list, R.id.iv_red, View::getVisibility));

        list = list(new CartDamageItemAdapter(), json(DamageVoListModel[].class, "[{name:'泡水',box:true},{}]"));
        assertEquals(List.of("泡水"), visibleTexts(list));
        // box true colours the name blue; an unset box leaves it dark.
        assertEquals(List.of(host.getColor(R.color.color_007FFF), host.getColor(R.color.color_141E34)), colours(list, R.id.tv_content));

        String group = "{name:'档案',list:[{name:'过户',content:'1次'}]}";
        list = list(new VehicleDetailArchivesNumAdapter(), json(VehicleDetailsMessageModel[].class, "[" + group + "," + group + "," + group + "]"));
        assertEquals(List.of("档案", "1次", "过户"), visibleTexts(list.getChildAt(0)));
        // Each group's nested archive grid uses 4 spans, and only the last group hides its right
        // arrow.
        assertEquals(List.of(4, 4, 4), each(list, R.id.recycler_archives, grid -> ((GridLayoutManager) ((RecyclerView) grid).getLayoutManager()).getSpanCount()));
        assertEquals(List.of(VISIBLE, VISIBLE, GONE), each(list, R.id.iv_right, View::getVisibility));
    }

    @Test
    public void loadMoreFooterLabelsOnlyLoading() {
        HomeCustomLoadMoreAdapter footer = new HomeCustomLoadMoreAdapter();
        // One holder is rebound with each state, so the label must be cleared again for every
        // state other than Loading.
        HomeCustomLoadMoreAdapter.CustomVH holder = footer.onCreateViewHolder(new FrameLayout(host), LoadState.Loading.INSTANCE);
        for (LoadState state : new LoadState[]{LoadState.Loading.INSTANCE, new LoadState.NotLoading(false),
                new LoadState.Error(new Exception()), LoadState.None.INSTANCE}) {
            footer.onBindViewHolder(holder, state);
            assertEquals(state == LoadState.Loading.INSTANCE ? "正在加载" : "", holder.getViewBinding().tvName.getText().toString());
        }
    }
}
