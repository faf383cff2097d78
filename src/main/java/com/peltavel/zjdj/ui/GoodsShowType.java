/*
 * Tab filters, which setShowType maps in order to list types 0, 1 and 2.
 */
package com.peltavel.zjdj.ui;

enum GoodsShowType
{
	All, AlreadyShow, NoShow
}
