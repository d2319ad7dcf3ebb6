package bridgeform

/** The CMS form sheet, under the name the main screen opens it by. */
typealias BridgeFormFragment = app.bridge.BridgeFormFragment
