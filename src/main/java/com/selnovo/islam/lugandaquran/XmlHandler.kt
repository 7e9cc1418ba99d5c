/*
 * Pulls parser events one at a time from the compiled resource and builds an AllahName from the
 * attributes of each matching start tag. It returns the list in document order, and a file with no
 * such tags gives an empty list.
 */
package com.selnovo.islam.lugandaquran

import android.content.Context
import com.selnovo.islam.lugandaquran.datamodels.AllahName
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the names of Allah from res/xml/allah_names.xml, one <name> element a name.
 */
object XmlHandler {

    fun parserNameXml(context: Context): ArrayList<AllahName> {
        val names = ArrayList<AllahName>()
        val parser = context.resources.getXml(R.xml.allah_names)
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "name") {
                    // A missing attribute becomes an empty string, so no field passed to AllahName
                    // is null.
                    fun attr(name: String) = parser.getAttributeValue(null, name) ?: ""
                    names.add(AllahName(
                        id = attr("id"),
                        ayahNo = attr("ayah"),
                        surahNo = attr("surah"),
                        arabicLuga = attr("transliteration"),
                        arabicTitle = attr("arabic"),
                        transliteration = attr("transliteration"),
                        engTitle = attr("english"),
                        lugaTitle = attr("luganda")
                    ))
                }
            }
        } finally {
            // The finally block releases the resource parser even when next() throws on malformed
            // XML.
            parser.close()
        }
        return names
    }
}
