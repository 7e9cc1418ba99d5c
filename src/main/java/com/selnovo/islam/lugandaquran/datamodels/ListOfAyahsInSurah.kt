package com.selnovo.islam.lugandaquran.datamodels

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Contains [Surah], ie surahNumber, surahName
 * and a [List]<[Ayah]> of the ayahs in that surah.
 */
class ListOfAyahsInSurah(val surah: Surah, val ayahList: List<Ayah>): Parcelable {

    /** Required for Parcelable. */
    override fun describeContents(): Int {
        return 0
    }

    /** Required for Parcelable.
     * In this Method the class fields [surah] and [ayahList] are written to the destination Parcel [parcel].
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or PARCELABLE_WRITE_RETURN_VALUE. So I do not handle any flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match createFromParcel: surah, then ayah count, then each ayah.
        surah.writeToParcel(parcel, 0)
        // The count lets the reader know how many ayahs to read back.
        parcel.writeInt(ayahList.size)
        for (ayah in ayahList) {
            // The incoming flags are not passed on; each ayah is always written with 0.
            ayah.writeToParcel(parcel, 0)
        }
    }


    companion object {
        @JvmField val CREATOR = Creator()
    }

    /** Required for Parcelable. */
    class Creator : Parcelable.Creator<ListOfAyahsInSurah> {

        /**
         * Method is a factory for creating new objects of the Parcelable class given a Parcel
         * with the actual data in it.
         * @param source A Parcel containing the data to be unpacked into the Object.
         * @return An instance of the associated Parcelable class, with its state filled in from
         * the Parcel.
         */
        override fun createFromParcel(source: Parcel): ListOfAyahsInSurah {
            // Read the surah, then the ayah count followed by each ayah, in the order they were written.
            val surah = Surah.CREATOR.createFromParcel(source)
            // A count of zero gives an empty list.
            var size = source.readInt()
            val ayahList = ArrayList<Ayah>(size)
            while(size > 0) {
                ayahList.add(parcelableCreator<Ayah>().createFromParcel(source))
                size--
            }

            // instantiate with the new values
            return ListOfAyahsInSurah(surah, ayahList)
        }

        override fun newArray(size: Int): Array<ListOfAyahsInSurah?> {
            return arrayOfNulls(size)
        }
    }
}
