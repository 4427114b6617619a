package com.evnotra.crazy.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evnotra.crazy.entity.TypedContentBean

/**
 * One page of the VIP intro: the lines of one right, each its content text.
 */
class RightInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val info = requireArguments().getParcelableArrayList<TypedContentBean>(KEY_RIGHT_INFO).orEmpty()
        for (line in info) {
            list.addView(TextView(inflater.context).apply { text = line.content })
        }
        return list
    }

    companion object {
        private const val KEY_RIGHT_INFO = "right_info"

        @JvmStatic
        fun create(rightInfo: ArrayList<TypedContentBean>?): RightInfoFragment {
            return RightInfoFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(KEY_RIGHT_INFO, rightInfo) }
            }
        }
    }
}
