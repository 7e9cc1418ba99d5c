/*
 * Helpers for the app's sharing, linking and dialog actions, all held in a companion object so
 * they are called without an instance. An ayah's share text comes from buildText, which by default
 * takes a Firebase link from dynamicLink, which in turn wraps the query URI from deepLink.
 * shareText, copy and shortDynamicLink all reuse buildText. showRateDialog routes its buttons to
 * shareLink and goPlayStore. The only state is the two mutable numbers at the top, which any
 * caller can reassign for every later reader.
 */
package com.selnovo.islam.lugandaquran.Util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.selnovo.islam.lugandaquran.OnSurahClickListener
import com.selnovo.islam.lugandaquran.R
import com.selnovo.islam.lugandaquran.datamodels.Ayah
import com.selnovo.islam.lugandaquran.datamodels.MainAyah

import java.util.Locale

class QuranUtil {
    companion object {


        /**
         * Mutable companion fields (2 and 255 by default); being vars, a change by any caller is
         * seen process-wide.
         */
        var AYATUL_QULSIYYU_SURAH_NO = 2
        var AYATUL_QULSIYYU_AYAH_NO = 255


        /**
         * Returns a new Ayah filled from the four string resources, so every call gives a separate
         * object.
         */
        fun getBismillah(
            context: Context?
        ): Ayah {
            val bismillah = Ayah()
            // The elvis throw runs before any field besides this one is read, so a null context
            // fails here. After it, context is smart-cast to non-null for the lines below.
            bismillah.arabicText = context?.getString(R.string.bismillah_arabic)
                ?: throw NullPointerException()
            bismillah.lugandaText = context.getString(R.string.bismillah_luganda)
            bismillah.englishText = context.getString(R.string.bismillah_english)
            bismillah.transliterationText = context.getString(R.string.bismillah_transliteration)
            return bismillah

        }

        /**
         * Builds the download text, starts a chooser at once and returns the inner ACTION_SEND
         * intent rather than the chooser.
         */
        fun shareLink(
            context: Context
        ): Intent {
            val buildString = buildString {
                append("Download Luganda Qur'an:\n\n")
                append("https://links.example/app")
                append("\n\n")
                append(context.getString(R.string.bismillah_arabic))
                append("\n\n")
                append(context.getString(R.string.bismillah_transliteration))
                append("\n\n")
                append(context.getString(R.string.bismillah_luganda))
                append("\n\n")
                append(context.getString(R.string.bismillah_english))
            }

            val intent = Intent(Intent.ACTION_SEND).apply {
                // NEW_TASK is set on both intents so the start works from a non-Activity context
                // such as an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(Intent.EXTRA_TEXT, buildString)
                type = "text/plain"

            }


            val chooser = Intent.createChooser(intent, "Share with").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }


            ContextCompat.startActivity(context, chooser, null)
            return intent
        }

        /**
         * Loads a typeface from the app's assets; pass typePath to use a font other than the
         * bundled default.
         */
        fun getArabicTypeface(
            context: Context?,
            typePath: String = "fonts/UthmanicHafs1_Ver14.otf"
        ): Typeface {
            return Typeface.createFromAsset(context?.assets, typePath)

        }

        /**
         * Builds a long dynamic link on the device with fixed "one"/"one" query values and returns
         * it synchronously.
         */
        fun dynamicLink(): Uri? {

            val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink("one", "one") ?: throw NullPointerException())
                .setDomainUriPrefix("https://links.example/")
                // Open links with this app on Android
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink()
            return dynamicLink.uri

        }

        /**
         * A null ayah still builds a link: null.toString() gives "null", so both query values
         * become that text. For 2:255 the query holds surahNo=2 and ayahNo=255, and the preview
         * description reads "Essuula: 2 ,Ayah: 255".
         */
        fun dynamicLink(ayah: MainAyah?): Uri? {

            val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                link =
                    deepLink(ayah?.surahNumber.toString(), ayah?.numberInSurah.toString()) ?: throw NullPointerException()
                domainUriPrefix = "https://links.example"
                // Open links with this app on Android
                androidParameters("com.selnovo.islam.lugandaquran") {
                    minimumVersion = 8
                }
                socialMetaTagParameters {
                    title = "LUGANDA QUR'AN APP. DOWNLOAD}"
                    description = "Essuula: ${ayah?.surahNumber } ,Ayah: ${ayah?.numberInSurah }"
                }


            }
            return dynamicLink.uri

        }


        /**
         * Builds an https URI with the two values as query parameters; Uri.Builder encodes them,
         * so spaces or symbols stay safe in the query.
         */
        fun deepLink(surahNo: String?, ayahNo: String?): Uri? {
            return Uri.Builder().authority("site.example").scheme("https")
                .appendQueryParameter("surahNo", surahNo)
                .appendQueryParameter("ayahNo", ayahNo).build()

        }

        /**
         * The short link is made asynchronously. On success buildText gets the short link; on
         * failure a toast is shown and buildText falls back to the long link. The complete
         * listener also fires on failure, but its isSuccessful check keeps it from building text a
         * second time.
         */
        fun shortDynamicLink(ayah: Ayah?, context: Context?): Uri? {
            var shortDynamicLink: Uri? = null
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink(ayah) ?: throw NullPointerException())
                .buildShortDynamicLink()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Short link created
                        buildText(ayah, context, task.result?.shortLink)
                    }
                }.addOnFailureListener {
                    Toast.makeText(context, "FAiled to create shortLink", Toast.LENGTH_LONG).show()
                    buildText(ayah, context, dynamicLink(ayah))
                }

            return shortDynamicLink
        }

        /**
         * Starts the send intent directly rather than through a chooser. With a null context
         * nothing is started, but the intent is still returned.
         */
        fun shareText(context: Context?, ayah: MainAyah?): Intent {
            val shareText = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, buildText(ayah, context))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context?.startActivity(shareText)
            return shareText
        }

        /**
         * A null context makes the ClipboardManager cast throw, so nothing is copied and no toast
         * appears.
         */
        fun copy(context: Context?, ayah: MainAyah?) {
            val shareText =
                buildText(ayah, context)


            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Ayah", shareText)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Ayah copied!", Toast.LENGTH_SHORT).show()
        }

        /**
         * Returns null for a null ayah. Otherwise the parts are joined in this order: link, surah
         * label and ayah number (for example "…2:255"), Luganda heading and text, Arabic,
         * transliteration with HTML markup rendered, then English heading and text. The default
         * uri is evaluated at each call, so callers without a link build a fresh one. A null
         * context makes the resource lookups append "null".
         */
        fun buildText(ayah: MainAyah?, context: Context?, uri: Uri? = dynamicLink(ayah)): String? =
            if (ayah != null) StringBuffer()
                .append("APP: LUGANDA QUR'AN: click link----> $uri")
                .append("\n\n")
                .append(
                    context?.getString(
                        R.string.suurah_num,
                        ayah.surahNumber.toString()
                    )
                )
                .append(":")
                .append(ayah.numberInSurah)
                .append("\n\n")
                .append(context?.getString(R.string.luga_translater)?.uppercase(Locale.ENGLISH))
                .append("\n")
                .append(ayah.lugandaText)
                .append("\n\n")
                .append(ayah.arabicText)
                .append("\n\n")
                .append(Html.fromHtml(ayah.transliterationText))
                .append("\n\n")
                .append(context?.getString(R.string.eng_translater)?.uppercase(Locale.ENGLISH))
                .append("\n\n")
                .append(ayah.englishText)
                .toString() else null

        /**
         * By default this opens the other-apps link. With setPakage the uri is swapped for this
         * package's store listing and the intent is pinned to the store app.
         */
        fun goPlayStore(context: Context, setPakage: Boolean = false) {
            var uri = Uri.parse(context.getString(R.string.link_other_apps))
            val goToPlayStore = Intent(Intent.ACTION_VIEW).apply {
                if (setPakage) {
                    uri =
                        Uri.parse(
                            context.getString(
                                R.string.link_app_store_listing,
                                context.packageName
                            )
                        )
                    setPackage("com.android.vending")
                }
                // Must follow the branch above, which may reassign uri inside apply.
                data = uri
            }
            context.startActivity(goToPlayStore)
        }

        /**
         * Shows a two-field dialog and hands the numbers to the listener. Values are not
         * range-checked, so 0, -3 or 999 pass through as typed. A null listener makes the positive
         * button a no-op.
         */
        fun jumpTo(context: Context, listener: OnSurahClickListener?) {
            val builder = AlertDialog.Builder(context)
            val viewInflated = LayoutInflater.from(context).inflate(R.layout.dialog_goto, null)
            builder.setView(viewInflated)
            val surahNo = viewInflated.findViewById<EditText>(R.id.edit_surah)
            val ayahNo = viewInflated.findViewById<EditText>(R.id.edit_ayah)

            builder.setNegativeButton(context.getString(R.string.negative_button), null)
            builder.setTitle("Tukira ku Ayah")
            // The listener runs only when both fields hold a number that fits an Int.
            builder.setPositiveButton(context.getString(R.string.positive_button)) { dialog, id ->
                if (surahNo.text.toString().toIntOrNull() != null && ayahNo.text.toString().toIntOrNull() != null) {
                    listener?.onSurahClicked(
                        surahNo.text.toString().toInt(),
                        ayahNo.text.toString().toInt()
                    )
                }

            }
            builder.create().show()
        }

        fun showRateDialog(context: Context) {
            val v = LayoutInflater.from(context).inflate(R.layout.rating, null)
            val rb = v.findViewById<RatingBar>(R.id.rb_ratnig)
            val cancel = v.findViewById<Button>(R.id.dialog_btn_cancel)
            val share = v.findViewById<Button>(R.id.dialog_btn_share)
            val rate = v.findViewById<Button>(R.id.dialog_btn_rate)
            // The dialog is created before the listeners are set so each lambda can capture it and
            // dismiss it.
            val ratingDialog = AlertDialog.Builder(context).setView(v).setTitle("Rate this App")
                .create()
            cancel.setOnClickListener {

                ratingDialog.dismiss()
            }
            share.setOnClickListener {
                shareLink(context)
                ratingDialog.dismiss()
            }
            rate.setOnClickListener {
                goPlayStore(context, true)
                ratingDialog.dismiss()

            }
            // Any rating change, whatever its value, opens the store listing and closes the
            // dialog, the same as the rate button.
            rb.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    goPlayStore(context, true)
                    ratingDialog.dismiss()
                }
            ratingDialog.show()
        }

        /**
         * The subject goes both in the mailto query, encoded with Uri.encode, and in the extra.
         */
        fun sendMail(activity: Context) {
            val email = Intent(Intent.ACTION_SENDTO)
            // The subject is set both in the mailto URI and as an extra, so mail apps that read
            // either one get it.
            // Built as one string: a query appended through Uri.Builder would drop the address.
            email.data = Uri.parse("mailto:contact@mail.example?subject=" + Uri.encode("LUGANDA QUR'AN"))
            email.putExtra(Intent.EXTRA_SUBJECT, "LUGANDA QUR'AN")
            // If no app can handle ACTION_SENDTO, the method returns silently without a chooser.
            if (email.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(Intent.createChooser(email, "Sindika obubaka"))
            }

        }
    }
}
