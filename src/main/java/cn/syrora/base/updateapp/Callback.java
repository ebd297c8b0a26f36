package cn.syrora.base.updateapp;

/**
 * The check callback configured by UpdateAppManager.check { }.
 */
public class Callback extends UpdateCallback {
}
