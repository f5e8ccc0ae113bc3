package com.ch.ddczjgxc.model.supplier;

/**
 * <pre>
 *     @Describe : 供应商的详细信息
 * </pre>
 */
public class SupplierDetailActivity {
}
