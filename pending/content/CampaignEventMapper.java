/*
 * Turns a BridgeCampaign into an analytics EventPayload. The campaign id and codes pass through
 * unchanged, while content type, ruleset id and ruleset name go into a string map. The event is
 * always a REQUEST tagged PROMOBLOCKS.
 */
package content;

import com.cysanix.analytics.core.domain.models.EventPayload;
import com.cysanix.analytics.core.domain.models.EventType;
import com.cysanix.bridge.core.domain.models.BridgeCampaign;
import com.cysanix.bridge.core.domain.models.BridgeContentType;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public abstract class CampaignEventMapper {
    public static final EventPayload toEventPayload(BridgeCampaign campaign) {
        String id = campaign.getCampaignMetadata().getId();
        List<String> campaignCodes = campaign.getCampaignCodes();
        BridgeContentType contentType = campaign.getContentBlock().getContentType();
        // Only the enum constant's name is sent. A null content type gives null here, and that
        // null then becomes an empty string in the map.
        String contentTypeName = contentType != null ? contentType.name() : null;
        String rulesetId = campaign.getRulesetId();
        String rulesetName = campaign.getRulesetName();
        // Missing values are sent as empty strings.
        Map map = MapsKt.mapOf(new Pair[]{TuplesKt.to("contentType", contentTypeName == null ? "" : contentTypeName), TuplesKt.to("rulesetId", rulesetId == null ? "" : rulesetId), TuplesKt.to("rulesetName", rulesetName != null ? rulesetName : "")});
        return new EventPayload(EventType.REQUEST, "PROMOBLOCKS", id, campaignCodes, map);
    }
}
