/*
 * Shows a list of question options as rows with shirt number, position, a name whose last part is
 * bold, and a player image. The option list arrives through newInstance arguments, is read in
 * onCreate and is handed to OptionsAdapter when the view is created. Tapping a row passes the
 * option's id to returnSelectedPlayer, which sets it as the activity result and closes the hosting
 * activity.
 */
package app.account2

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.predictor.question.QuestionOption
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import imageloader2.ImageModel
import imageloader2.load

internal class OptionsPickerFragment : Fragment() {

    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Null when no arguments were given; the adapter then reports zero rows.
     */
    private var options: ArrayList<QuestionOption>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            options = it.getParcelableArrayList("OPTIONS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ElraTecLayouts.optionsPickerLayout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A RecyclerView shows no rows until it has a layout manager, so this is set alongside the
        // adapter.
        findCachedView<RecyclerView>(ElraTecIds.optionsList)!!.layoutManager = LinearLayoutManager(context)
        findCachedView<RecyclerView>(ElraTecIds.optionsList)!!.adapter = OptionsAdapter(options)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T
    }

    /**
     * Declared inner so each row's click can reach the fragment to return the selection.
     */
    inner class OptionsAdapter(private val items: ArrayList<QuestionOption>?) :
        RecyclerView.Adapter<OptionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(ElraTecLayouts.optionRowLayout, parent, false)
            return OptionViewHolder(view)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            items?.get(position)?.let {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    inner class OptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(option: QuestionOption) {
            // A missing shirt number writes empty text, so a recycled row never keeps the previous
            // option's number.
            itemView.findViewById<TextView>(ElraTecIds.shirtNumber).text = option.shirtNumber ?: ""
            itemView.findViewById<TextView>(ElraTecIds.position).text = option.position
            itemView.findViewById<TextView>(ElraTecIds.optionName).text = buildTitle(option)
            // The image URL is the configured format with the option id filled in; the default
            // avatar shows until it loads.
            itemView.findViewById<ImageView>(ElraTecIds.optionImage).load(
                String.format(ElraTecConfig.get().playerImageFormat(), option.id),
                ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.defaultAvatar)
            )
            itemView.setOnClickListener {
                onItemClick(this@OptionsPickerFragment, option, it)
            }
        }

        private fun onItemClick(fragment: OptionsPickerFragment, option: QuestionOption, v: View) {
            fragment.returnSelectedPlayer(option.id)
        }

        private fun buildTitle(option: QuestionOption): CharSequence {
            // Bold starts at the first name's length, so it covers the space and last name: "Ana"
            // and "Li" give "Ana Li" with indices 3 to 6 bold. A null first name gives " Li", bold
            // from 0.
            val builder = SpannableStringBuilder("${option.firstName ?: ""} ${option.lastName}")
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                option.firstName?.length ?: 0,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
    }

    /**
     * The chosen id goes back under EXTRA_PLAYER_CHOSEN with RESULT_OK; finishing closes the whole
     * hosting activity, not just this fragment.
     */
    fun returnSelectedPlayer(id: String) {
        val intent = Intent()
        intent.putExtra("EXTRA_PLAYER_CHOSEN", id)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    companion object {

        /**
         * The list is stored under the same OPTIONS key that onCreate reads.
         */
        fun newInstance(options: ArrayList<QuestionOption>): OptionsPickerFragment {
            val args = Bundle()
            args.putParcelableArrayList("OPTIONS", options)
            val fragment = OptionsPickerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
