/*
 * Surah carries a surah's number and descriptive strings and can be sent through an Android
 * Parcel. writeToParcel sets the field order, and Creator.createFromParcel must read them back in
 * exactly that order. The nullable number is written behind a flag so that null survives the round
 * trip.
 */
package com.selnovo.islam.lugandaquran.datamodels

import android.os.Parcel
import android.os.Parcelable

data class Surah(
    var surahNumber: Int?, var numberOfAyahs: String?, var arabicName: String?,
    var englishName: String?, var lugandaName: String?, var translitiration: String?,
    var revelationType: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether a surah number follows
        val surahNumber = surahNumber
        // For example, surah 2 writes 1 then 2, while a null number writes only 0, so the reader
        // knows whether a second int follows.
        if (surahNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(surahNumber)
        } else {
            parcel.writeInt(0)
        }
        // The six strings follow in constructor order, and nullable strings pass through as null.
        parcel.writeString(numberOfAyahs)
        parcel.writeString(arabicName)
        parcel.writeString(englishName)
        parcel.writeString(lugandaName)
        parcel.writeString(translitiration)
        parcel.writeString(revelationType)
    }

    class Creator : Parcelable.Creator<Surah> {
        override fun createFromParcel(parcel: Parcel): Surah {
            // A zero flag yields null without consuming another int, so the following readString
            // calls stay aligned with what was written.
            val surahNumber = if (parcel.readInt() != 0) parcel.readInt() else null
            return Surah(
                surahNumber, parcel.readString(), parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Surah?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Surah> = Creator()
    }
}
