package com.zennerio.app.common.banner.state.cache;

/**
 * The banner transform config's state holder; nothing reads state from it yet.
 */
public class StateCache {
}
