package app.remote;

import ew.e_2;

public interface ClientFactory {
    /**
     * Implementations build an e_2 client from the single string argument.
     */
    e_2 createClient(String str);
}
