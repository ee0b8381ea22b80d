/*
 * Shows one device-configuration step whose title, icon and message come from resource ids pushed
 * in by ConfigDevicePresenter. The presenter is injected and attached in onCreate, before any view
 * exists. The view binding lives only from onCreateView to onDestroyView. Each resume and each
 * showDeviceConfig call reads the serialized ConfigDeviceModel from the arguments and asks the
 * presenter to load it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import javax.inject.Inject

class ConfigDeviceFragment : BaseFragment(), ConfigDeviceView
{
    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    // Dependencies

    @Inject
    lateinit var presenter: ConfigDevicePresenter

    // Null outside the view lifecycle so the destroyed view hierarchy is not held.
    private var binding: ConfigDeviceBinding? = null

    fun getBinding(): ConfigDeviceBinding
    {
        // Throws NullPointerException if called before onCreateView or after onDestroyView, so the
        // presenter's show calls are only valid while the view exists.
        return binding!!
    }

    override fun showTitle(resourceId: Int)
    {
        getBinding().c.setText(resourceId)
    }

    override fun showIcon(resourceId: Int)
    {
        getBinding().d.setImageResource(resourceId)
    }

    override fun showMessage(resourceId: Int)
    {
        getBinding().b.setText(resourceId)
    }

    // -----------------------------------------------------------------------------------------
    // ConfigDeviceFragment
    // -----------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Dependency injection
        val application = requireActivity().application as DecathlonConnectApplication
        application.component().inject(this)

        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ConfigDeviceBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }

    override fun onResume()
    {
        super.onResume()

        // requireArguments throws if no arguments were set, and the cast fails if the extra is
        // missing or has another type; 0 is passed as the resource id.
        var configDevice = requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL") as ConfigDeviceModel
        presenter.loadConfig(configDevice, 0)
    }

    fun showDeviceConfig(resId: Int){

        var configDevice = requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL") as ConfigDeviceModel
        // Same load as onResume but with the caller's resource id.
        presenter.loadConfig(configDevice, resId)
    }
}
