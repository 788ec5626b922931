/*
 * A MutableLiveData whose setValue raises a shared flag, while each observer is wrapped so it
 * forwards a change only if that flag is still up.
 */
package dim.barkinston.neopral.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value set only once, so it is not re-sent on re-subscription.
class SingleEventLiveData<T>:MutableLiveData<T>() {
    private val pending:AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T>{
            override fun onChanged(t: T) {
                // compareAndSet also lowers the flag, so with several observers only the first one
                // to run gets the value.
                if (pending.compareAndSet(true, false)){
                    observer.onChanged(t)
                }
            }

        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
    /**
     * Sends null as the event, so observers receive a null value.
     */
    fun call(){
        setValue(null)
    }
}
