package app.info

/** Facts about the running app. */
object AppInfo {
    /** The app's identifier, its manifest package; app deep links start with "<identifier>://". */
    val identifier: String = com.cysanix.rugby.premiership.R::class.java.`package`!!.name
}
