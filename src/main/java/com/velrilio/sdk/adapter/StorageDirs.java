package com.velrilio.sdk.adapter;

import com.czhj.sdk.common.ClientMetadata;

/**
 * Where the SDK keeps its files: a folder in the app's files directory. Needs ClientMetadata's context.
 */
public final class StorageDirs {

    public static String getRootDir() {
        // Builds the path only; nothing here creates the folder.
        return ClientMetadata.getInstance().getContext().getFilesDir() + "/velrilio";
    }
}
