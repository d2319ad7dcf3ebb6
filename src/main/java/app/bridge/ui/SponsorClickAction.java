/*
 * A no-argument callback bound to one Sponsor that, when invoked, posts a BridgeEvent.LinkClicked
 * to BridgeEventBus.INSTANCE.
 */
package app.bridge.ui;

import app.bridge.BridgeEventBus;
import app.bridge.events.BridgeEvent;

import com.cysanix.bridge.core.domain.models.Sponsor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Sends the sponsor's link, or an empty one, when the sponsor is clicked
final class SponsorClickAction extends Lambda implements Function0 {
    final Sponsor sponsor;

    SponsorClickAction(Sponsor sponsor) {
        super(0);
        this.sponsor = sponsor;
    }

    public final void openLink() {
        String link = sponsor.getLink();
        // A null link still posts an event with an empty string, so every click produces exactly
        // one event.
        BridgeEventBus.INSTANCE.post(new BridgeEvent.LinkClicked(link == null ? "" : link));
    }

    @Override
    public Object invoke() {
        openLink();
        return Unit.INSTANCE;
    }
}
