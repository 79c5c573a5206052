/*
 * Shows the images passed in through the intent as a three-column grid, and opens the big-picture
 * screen at the tapped image. initData reads the image list and favourite flag, builds the adapter
 * and picks the promotion and buy-now icons from activityId. setListener then attaches the click
 * handler, so it has to run after initData. The overridden properties hand the base class its
 * collect, message, promotion and buy-now views.
 */
package com.welbetor.usedcars.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.welbetor.usedcars.R
import com.welbetor.usedcars.adapter.VehicleDetailsImageListAdapter
import com.welbetor.usedcars.databinding.ActivityVehicleDetailsImageListBinding
import com.welbetor.usedcars.decoration.GridSpaceItemDecoration
import com.welbetor.usedcars.model.CartImageModel
import com.welbetor.usedcars.uitl.DensityUtil

class VehicleDetailsImageListActivity : BaseDetailsActivity<ActivityVehicleDetailsImageListBinding>(), BaseQuickAdapter.OnItemClickListener<CartImageModel> {
    /**
     * Created in initData and null until then, so setListener depends on that call order.
     */
    private var mVehicleDetailsImageListAdapter: VehicleDetailsImageListAdapter? = null //列表Adapter
    /**
     * Read from the "imageList" extra; stays null if the extra is absent, which makes onClick
     * throw.
     */
    private var mList: List<CartImageModel>? = null

    override fun getViewBinding(): ActivityVehicleDetailsImageListBinding
        = ActivityVehicleDetailsImageListBinding.inflate(
            layoutInflater
        )

    override fun setListener() {
        super.setListener()
        mVehicleDetailsImageListAdapter!!.setOnItemClickListener(this)
    }

    override fun isTitleBar(): Boolean
        = true

    override fun setTitle(): Int {
        return R.string.all_pictures
    }

    override fun setTitleColor(): Int {
        return R.color.white
    }

    override fun setLeftDrawable(): Int {
        return R.drawable.ic_back_white
    }

    override val favoriteIcon: Int
        get() = R.drawable.ic_collect_white

    override val tvCollect: TextView
        get() = mBinding!!.tvCollect

    override val tvMessage: TextView
        get() = mBinding!!.tvMessage

    override val ivImmediatePromotion: ImageView
        get() = mBinding!!.icImmediatePromotion
    override val ivBuyNow: ImageView
        get() = mBinding!!.ivBuyNow

    override fun initData() {
        super.initData()
        mList = intent.getParcelableArrayListExtra("imageList")
        // A bare property read, evaluated only for its getter's side effect; the value is
        // discarded.
        activityCarPurchaseScheme //查询活动
        // A missing extra counts as 0.
        setCollect(intent.getIntExtra("isCollect", 0))

        mVehicleDetailsImageListAdapter = VehicleDetailsImageListAdapter()
        mVehicleDetailsImageListAdapter!!.submitList(mList)
        // Three columns with 3 dp gaps, converted to pixels for the screen density.
        mBinding!!.recyclerImage.layoutManager = GridLayoutManager(context, 3)
        mBinding!!.recyclerImage.adapter = mVehicleDetailsImageListAdapter
        mBinding!!.recyclerImage.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dp2px(
                    context,
                    3f
                ), false
            )
        )
        val id = activityId
        // A non-empty activityId hides the promotion badge and switches buy-now to its alternate
        // drawable. A null or empty one shows the badge with the default drawable.
        if (id != null && id.isNotEmpty()) {
            mBinding!!.icImmediatePromotion.visibility = View.GONE
            mBinding!!.ivBuyNow.setImageResource(R.drawable.ic_buy_now_1)
        } else {
            mBinding!!.icImmediatePromotion.visibility = View.VISIBLE
            mBinding!!.ivBuyNow.setImageResource(R.drawable.ic_buy_now)
        }

        // Read only for the getter's effect, like activityCarPurchaseScheme above.
        collect
    }

    override fun onClick(adapter: BaseQuickAdapter<CartImageModel, *>, view: View, position: Int) {
        val intent = Intent(this, VehicleDetailsBigPictureActivity::class.java)
        // putExtra does not accept a plain List, so mList is copied into an ArrayList. The
        // position lets the next screen start at the tapped image.
        intent.putExtra("imageList", ArrayList<CartImageModel>(mList!!))
        intent.putExtra("isCollect", isCollect)
        intent.putExtra("position", position)
        // The prepared intent is handed to activityCarPurchaseScheme rather than passed straight
        // to startActivity.
        activityCarPurchaseScheme(intent)
    }
}
