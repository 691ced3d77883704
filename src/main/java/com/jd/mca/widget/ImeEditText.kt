/*
 * Reports the soft keyboard closing. On each global layout it reads the bottom of the window's
 * visible frame and emits on imeDismiss when that bottom has grown past the last recorded value,
 * which is what happens when a keyboard hides. The context must be a LifecycleOwner.
 */
package com.jd.mca.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ImeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=android.R.attr.editTextStyle): AppCompatEditText(context, attrs, defStyleAttr){
    private var mCurrentWindowHeight = 0
    private val mInputMethodDismissSubject: PublishSubject<Unit> = PublishSubject.create()

    fun imeDismiss(): Observable<Unit> = mInputMethodDismissSubject

    init {
        globalLayouts().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            val r = Rect()

            getWindowVisibleDisplayFrame(r)

            // With a bottom of 1200 followed by 2000, one event is emitted. The first layout only
            // records a value, since the stored height starts at 0.
            if (mCurrentWindowHeight > 0 && r.bottom > mCurrentWindowHeight) {
                mInputMethodDismissSubject.onNext(Unit)
            }

            mCurrentWindowHeight = r.bottom
        }
    }
}
