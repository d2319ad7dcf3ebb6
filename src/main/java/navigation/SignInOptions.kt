package navigation

import android.os.Parcel
import android.os.Parcelable
import app.di.ParcelableScreenEvent

/**
 * The event that a plain sign-in (from settings) runs once auth completes: it carries no further
 * screen, so the user stays where the sign-in was started. All instances are equal.
 */
class SignInOptions : ParcelableScreenEvent(null) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // One marker int, read back by CREATOR, as the other field-less parcelable events do.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = other is SignInOptions

    override fun hashCode(): Int = SignInOptions::class.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInOptions> = object : Parcelable.Creator<SignInOptions> {
            override fun createFromParcel(source: Parcel): SignInOptions {
                source.readInt()
                return SignInOptions()
            }

            override fun newArray(size: Int): Array<SignInOptions?> = arrayOfNulls(size)
        }
    }
}
