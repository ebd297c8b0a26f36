/*
 * Lets an item report its integer item type, as BaseMultiItem does.
 */
package cn.syrora.base.adapter;

public interface MultiItemEntity {
    int getItemType();
}
