package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alralio.explore.R

/**
 * A progress dialog shown while the category tree loads. The shown one is kept in instance, so a
 * second request while it shows opens no other.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_loading, container, false)

    companion object {
        var instance: LoadingDialog? = null
    }
}
