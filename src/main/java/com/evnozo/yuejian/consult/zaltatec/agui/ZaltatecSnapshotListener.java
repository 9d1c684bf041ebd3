package com.evnozo.yuejian.consult.zaltatec.agui;

/**
 * Receives each ZaltatecRunSnapshot; as a single-method interface it can be a lambda.
 */
public interface ZaltatecSnapshotListener {

    void onSnapshot(ZaltatecRunSnapshot snapshot);
}
