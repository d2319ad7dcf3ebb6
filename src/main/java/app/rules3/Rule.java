/*
 * Holds one rule as a type and text pair, with a factory that copies both values from the network
 * model.
 */
package app.rules3;

import com.cysanix.fs.settings.data.rules.network.model.RuleNetworkModel;

import kotlin.jvm.internal.Intrinsics;

public final class Rule {

    public static final Factory factory = new Factory();
    private final String type;
    private final String text;

    public Rule(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final String getType() {
        return type;
    }

    public static final class Factory {

        /**
         * Private, so the shared static factory field is the only instance.
         */
        private Factory() {}

        public final Rule fromNetwork(RuleNetworkModel networkModel) {
            Intrinsics.checkNotNullParameter(networkModel, "networkModel");
            return new Rule(networkModel.getType(), networkModel.getText());
        }
    }
}
