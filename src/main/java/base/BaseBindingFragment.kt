/*
 * Gives fragments a data-binding view whose LiveData bindings follow the view's lifecycle, and
 * fills it by calling initData and then initView once the view exists. Only while the view exists
 * is the fragment registered on the shared event bus, so network-status events reach
 * onStatusChanged on the main thread and never reach a fragment without a view. The loading dialog
 * and activity launches go through the host activity.
 */
package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.peltalix.www.base.BaseActivity
import com.peltalix.www.event.NetWorkStatusEvent
import com.peltalix.www.utils.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 所有 Fragment 的基类：按 getLayoutId() 以 DataBinding 建视图，建好后先 initData() 再 initView()；
 * 视图存在期间订阅事件总线（子类的 @Subscribe 方法随之生效），网络状态变化交给 onStatusChanged。
 */
abstract class BaseBindingFragment<SV : ViewDataBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, and
     * after onDestroyView it still holds the old binding.
     */
    lateinit var bindView: SV

    /** 视图已建好（onViewCreated 之后、onDestroyView 之前） */
    var isViewCreated = false

    /** 页面已按当前数据显示过；子类在视图建好前换了数据时清掉它，下次显示时再置上 */
    var isLoaded = false

    /** 页面此刻对用户可见：已恢复且未被隐藏 */
    val isVisibleToUser: Boolean
        get() = isResumed && !isHidden

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    val hostContext: Context
        get() = requireContext()

    /** 页面参数，未传时为空 Bundle */
    val bundle: Bundle
        get() = arguments ?: Bundle()

    abstract fun getLayoutId(): Int

    /** 读参数、备数据，在 initView 之前 */
    abstract fun initData()

    abstract fun initView()

    /** 网络状态：1 有网，-1 断网 */
    abstract fun onStatusChanged(status: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating when the view
        // is destroyed while the fragment stays on the back stack.
        bindView.lifecycleOwner = viewLifecycleOwner
        return bindView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs first so initView can rely on the prepared data; both run again each time
        // the view is recreated.
        initData()
        initView()
        isViewCreated = true
        // Registered last, so no event can arrive before initView has set up the views; matched by
        // the unregister in onDestroyView, one registration per view.
        EventBusHelper.getInstance().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including resumes after a subclass cleared it.
        isLoaded = true
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, so no handler runs against a destroyed view.
        EventBusHelper.getInstance().unregister(this)
        isViewCreated = false
        super.onDestroyView()
    }

    /**
     * MAIN delivers on the main thread even when the status event is posted from a background
     * thread, so onStatusChanged may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkStatus(event: NetWorkStatusEvent) {
        onStatusChanged(event.status)
    }

    /** 宿主页的加载框，一个加载框为所有请求共用 */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.showProgressDialog()
    }

    /** 请求结束，关掉加载框 */
    fun hideLoading() {
        (activity as? BaseActivity<*>)?.dismissProgressDialog()
    }

    /**
     * Bundle extras are copied into the intent only when a bundle is given; hostContext throws if
     * the fragment is detached.
     */
    fun openActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(hostContext, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
