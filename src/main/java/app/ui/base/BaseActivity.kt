package app.ui.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.util.OrientationFixer
import app.common.util.ResourcesAdapter
import app.fragment.LifecycleProviderHost
import app.rx.lifecycle.ActivityEvent
import app.rx.lifecycle.RxLifecycleHelper
import app.rx.transformer.LifecycleProvider
import app.ui.activity.ActivityRegistry
import app.ui.activity.ProgressActivity
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity(), ProgressActivity, LifecycleProviderHost {
    val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    var designWidth = 375

    fun computeAdaptedDensity(resources: Resources): Float {
        // Written into displayMetrics.xdpi by getResources. Example: a 1080 px wide screen with
        // designWidth 375 gives 1080 * 72 / 375 = 207.36.
        return resources.displayMetrics.widthPixels * 72f / designWidth
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = 0

    fun initView(contentView: View) {}

    /** Reads the intent's extras; runs before the layout is set. */
    open fun readIntent(savedInstanceState: Bundle?) {}

    /** Runs after the layout is set, before initView. */
    open fun initData(savedInstanceState: Bundle?) {}

    /** Sets up the views; runs after initData(savedInstanceState). */
    open fun initView() {}

    /** Builds the screen's dialogs; runs after initView. */
    open fun initDialog() {}

    open fun initData() {}

    open fun bindEvents() {}

    open fun shouldRegisterEventBus(): Boolean = false

    open fun setupExtra() {}

    override fun showLoading() {}

    override fun hideLoading() {}
    open fun shouldRegisterOnStart(): Boolean = true

    override fun provideLifecycleProvider(): LifecycleProvider<ActivityEvent> =
        RxLifecycleHelper.bindActivity(lifecycleSubject)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and only on API 26 exactly, and only when OrientationFixer
        // reports the activity needs it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationFixer.needsFix(this)) {
            OrientationFixer.fix(this)
        }
        super.onCreate(savedInstanceState)

        // CREATE is emitted after super.onCreate but before the content view exists.
        lifecycleSubject.onNext(ActivityEvent.CREATE)

        // Font scale is reset before setContentView so inflated text ignores the system font size
        // setting.
        resetFontScale()

        onPreCreate(savedInstanceState)
        readIntent(savedInstanceState)

        val layoutId = getLayoutId(savedInstanceState)
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (layoutId != 0) {
            setContentView(layoutId)
        }

        if (shouldRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }

        initData(savedInstanceState)
        initView()
        initDialog()
        initData()
        bindEvents()

        setupExtra()

        ImmersionBar.with(this).init()

        val contentView = window.decorView.findViewById<View>(android.R.id.content)!!
        // Pads the content view's bottom by the system bar inset and keeps the other padding.
        // Returning CONSUMED stops child views from receiving these insets.
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { v, insets ->
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navInsets.bottom)

            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onStart() {
        super.onStart()
        if (shouldRegisterOnStart()) {
            ActivityRegistry.register(this)
        }
    }

    override fun onDestroy() {
        // Unregisters whatever shouldRegisterOnStart returns, in case onStop was never reached.
        ActivityRegistry.unregister(this)
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()

        // Uses the same flag as registration in onCreate, so shouldRegisterEventBus must return
        // the same value for the activity's whole life.
        if (shouldRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun resetFontScale() {
        val res = super.getResources()
        // Returns early when the scale is already 1, avoiding a configuration update.
        if (res?.configuration?.fontScale == 1f) return
        res?.configuration?.apply {
            fontScale = 1f
            res.updateConfiguration(this, res.displayMetrics)
        }
    }

    /**
     * Called often, so updateConfiguration runs only when the font scale or xdpi actually differs
     * from the adapted values.
     */
    override fun getResources(): Resources {

        var res = super.getResources()


        res = when (res.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ResourcesAdapter.forPortrait(res, designWidth)
            }
            else -> {
                ResourcesAdapter.forLandscape(res, designWidth, false)
            }
        }

        val adaptedDensity = computeAdaptedDensity(res)
        val configuration: Configuration = res.configuration
        val displayMetrics: DisplayMetrics = res.displayMetrics

        if (configuration.fontScale != 1f || displayMetrics.xdpi != adaptedDensity) {
            if (configuration.fontScale != 1f) {
                configuration.fontScale = 1f
            }
            if (displayMetrics.xdpi != adaptedDensity) {
                displayMetrics.xdpi = adaptedDensity
            }
            res.updateConfiguration(configuration, displayMetrics)
        }


        return res
    }


    override fun onStop() {
        super.onStop()
        if (shouldRegisterOnStart()) {
            ActivityRegistry.unregister(this)
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26, when the fix applies, orientation requests are dropped instead of passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationFixer.needsFix(this)) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
