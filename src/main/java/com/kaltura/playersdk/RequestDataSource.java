/*
 * Supplies, through getters only, the server address, id strings, player config and cache string a
 * request reads.
 */
package com.kaltura.playersdk;

public interface RequestDataSource {
    boolean isSpecificVersionTemplate();

    KPPlayerConfig getFlashVars();

    String getServerAddress();

    String getWid();

    String getUiConfId();

    String getEntryId();

    String getUrid();

    String getCacheStr();
}
