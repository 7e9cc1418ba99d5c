/*
 * Pages a mushaf in a ViewPager2, where each of the TOTAL_PAGES positions is a PageFragment. Each
 * fragment loads its page's ayahs from the activity-scoped QuranViewModel and renders them into
 * one spannable text. The page number reaches the fragment through its arguments, while the panel
 * listener is set on the instance or, after recreation, taken from the activity. Each ayah is a
 * clickable span whose tap hands the Ayah to SlideUpPenelListener.contentSelected, and a header,
 * often with a bismillah line, is inserted where a surah starts.
 */
package com.selnovo.islam.lugandaquran.adapters

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selnovo.islam.lugandaquran.QuranViewModel
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.Util.QuranUtil
import com.selnovo.islam.lugandaquran.databases.QuranDatabase
import com.selnovo.islam.lugandaquran.databases.databaseDao
import com.selnovo.islam.lugandaquran.databinding.FragMusafBinding
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import java.text.NumberFormat
import java.util.Locale

class ArabicTextAdapter(
    val activity: FragmentActivity,
    val slideUpPenel: SlideUpPenelListener
) : FragmentStateAdapter(activity) {

    /**
     * Position 0 becomes page 1 and the last position becomes page TOTAL_PAGES. The listener is
     * set on the instance and is not stored in the bundle.
     */
    override fun createFragment(position: Int): Fragment {
        val pageFrag = PageFragment()
        val bundle = Bundle()
        bundle.putInt(PAGE_NUMBER, position + 1)
        pageFrag.arguments = bundle
        pageFrag.slideUpPenelListener = slideUpPenel
        return pageFrag
    }

    override fun getItemCount() = TOTAL_PAGES

    class PageFragment: Fragment(){

        private var _binding: FragMusafBinding? = null
        /**
         * Reading this before onCreateView has set _binding throws NullPointerException because of
         * the !! operator.
         */
        private val binding get() = _binding!!
        private lateinit var dao: databaseDao
        private lateinit var viewModel: QuranViewModel
        /**
         * Set to the surah of the last ayah on the page that opens a surah. It stays 0 when no
         * surah starts on the page.
         */
        var curPageSurahNumber = 0

        lateinit var slideUpPenelListener: SlideUpPenelListener

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Scoped to the activity, so every page shares one QuranViewModel.
            viewModel = ViewModelProvider(requireActivity()).get(QuranViewModel::class.java)
            dao = QuranDatabase.getInstance(requireContext().applicationContext).getDao()
            // A page restored with its activity skips createFragment, so it takes the activity.
            if (!::slideUpPenelListener.isInitialized) slideUpPenelListener = requireActivity() as SlideUpPenelListener
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            _binding = FragMusafBinding.inflate(layoutInflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val typefaceArabic = QuranUtil.getArabicTypeface(context, "fonts/UthmanTN1 Ver10.otf")
            binding.tvArabicText.typeface = typefaceArabic

            // The key is checked first because getInt returns 0 for a missing key. Without a page
            // number nothing is rendered.
            val pageNumber = arguments?.takeIf { it.containsKey(PAGE_NUMBER) }?.getInt(PAGE_NUMBER)
            if (pageNumber != null) {
                setAyahTextViews(viewModel.getAyahForPage(pageNumber), binding)
            }
        }

        /**
         * Builds the page as one SpannableStringBuilder in list order. Each ayah gets a span over
         * exactly its own characters, so the header and bismillah text cannot be tapped.
         */
        private fun setAyahTextViews(listOfAyah: List<Ayah>, binder: FragMusafBinding) {
            val sbArabic = SpannableStringBuilder()

            val surahColor = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
            val bismillah = context?.getString(R.string.bismillah_arabic)

            // The juz/page and surah labels are rewritten for every ayah, so the last ayah on the
            // page decides them. An empty list leaves both labels unchanged and sets an empty
            // text.
            listOfAyah.forEach { ayah ->
                val surah = viewModel.getSurah(ayah.surahNumber)
                if (ayah.numberInSurah == 1) {
                    curPageSurahNumber = ayah.surahNumber
                    // The start index is recorded before the leading newline, so the size and
                    // colour spans cover the whole header.
                    val index = sbArabic.length
                    sbArabic.append("\n")
                    sbArabic.append(
                        TextUtils.concat(
                            " - ${numberFormat.format(ayah.surahNumber)} -  ",
                            " \u0633\u064f\u0648\u0631\u064e\u0629\u200e ",
                            surah.arabicName
                        )
                    )
                    sbArabic.setSpan(RelativeSizeSpan(1.2f), index, sbArabic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    sbArabic.setSpan(ForegroundColorSpan(surahColor), index, sbArabic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    sbArabic.append("\n")

                    // The bismillah line is skipped for the two surahs named by these constants;
                    // every other surah start gets one.
                    if (ayah.surahNumber != DetailReclerviewAdapter.SURAH_AL_FATIHA && ayah.surahNumber != DetailReclerviewAdapter.SURAH_TAUBA) {
                        val index2 = sbArabic.length
                        sbArabic.append(bismillah)
                        sbArabic.append("\n")
                        sbArabic.setSpan(RelativeSizeSpan(1.2f), index2, sbArabic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        sbArabic.setSpan(ForegroundColorSpan(surahColor), index2, sbArabic.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // For an ayah with numberInSurah 7, the text is followed by the first marker, 7
                // formatted with the Arabic-locale numberFormat, and the second marker.
                val ayahTextArabic = "${ayah.arabicText}${'\uFD3F'}${numberFormat.format(ayah.numberInSurah)}${'\uFD3E'}"

                val startingIndex = sbArabic.length
                sbArabic.append(ayahTextArabic)
                val endIndex = sbArabic.length

                sbArabic.setSpan(
                    AyahClickableSpan(startingIndex, endIndex, ayah, binder),
                    startingIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binder.tvJuzPageNo.text =
                    String.format(requireContext().getString(R.string.juz_and_page), ayah.juzNumber, ayah.pageNumber)
                binder.tvSurah.text = TextUtils.concat("${ayah.surahNumber}. ${surah.translitiration}")
            }

            // Without LinkMovementMethod, taps on ClickableSpan ranges are not delivered to
            // onClick.
            binder.tvArabicText.movementMethod = LinkMovementMethod.getInstance()
            binder.tvArabicText.setText(sbArabic, TextView.BufferType.SPANNABLE)
        }

        inner class AyahClickableSpan(
            val start: Int,
            val end: Int,
            val ayah: Ayah,
            val binder: FragMusafBinding
        ) : ClickableSpan() {

            var curSelectedAyah: Ayah? = null

            override fun onClick(widget: View) {
                widget.requestFocus()
                curSelectedAyah = ayah
                slideUpPenelListener.contentSelected(ayah)
            }

            /**
             * super sets the link colour and underline; turning the underline off stops every ayah
             * from being drawn underlined.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * The host activity must implement this, because onCreate casts requireActivity() to it when
     * no listener was set. Otherwise a restored page throws ClassCastException.
     */
    interface SlideUpPenelListener {
        fun contentSelected(ayah: Ayah)
    }

    companion object{
        /**
         * One formatter is shared by all pages for the surah numbers in headers and the ayah
         * numbers after each verse.
         */
        val numberFormat = NumberFormat.getNumberInstance(Locale("AR"))
        const val PAGE_NUMBER = "page_number"
        const val TOTAL_PAGES = 604
    }
}
