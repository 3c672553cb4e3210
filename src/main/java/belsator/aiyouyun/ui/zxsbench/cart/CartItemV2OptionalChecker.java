/*
 * Checks a cart item tree before it is added: each package node (r_type "98") the walk reaches
 * must have an optional count equal to the summed amounts of its selected optional children.
 * checkOptionalMatch starts recursiveCheckNode at the root, using the root's goods name as the
 * path. It wraps the first error message, or null for success, in a CheckResult. The walk stops at
 * the first failing node.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.text.TextUtils;

import belsator.aiyouyun.data.abe.CartItemBeanV2;

/**
 * 购物车单项可选项校验工具类（仅校验模式，区分套餐节点和其他节点）
 * 校验规则：
 * 1. 仅套餐节点（r_type=98）需要校验可选数量
 */
public class CartItemV2OptionalChecker {

    /**
     * 校验入口（仅校验模式）
     *
     * @param rootCart 待校验的CartItemBeanV2对象
     * @return 校验结果
     */
    public static CheckResult checkOptionalMatch(CartItemBeanV2 rootCart) {
        CartItemBeanV2 rootNode = rootCart;
        String rootPath = rootCart.getGoods();
        String errMsg = recursiveCheckNode(rootNode, rootPath);
        return errMsg == null 
                ? new CheckResult(true, "")
                : new CheckResult(false, errMsg);
    }

    /**
     * 递归校验每个节点（仅校验套餐节点的可选数量）
     *
     * @param node        当前递归的节点
     * @param currentPath 当前节点的路径（用于错误提示）
     * @return 错误信息（null表示无问题）
     */
    private static String recursiveCheckNode(CartItemBeanV2 node, String currentPath) {
        // 节点为空 → 直接通过
        if (node == null) {
            return null;
        }
        
        // 仅检查当前节点是否为套餐节点（r_type=98）
        boolean isTaocan = "98".equals(node.getR_type());
        
        if (isTaocan) {
            // 1. 校验当前套餐可选数量
            int optionalCount = 0;
            // A missing or non-numeric optional value counts as 0, so such a package passes only
            // when none of its optional children is selected.
            try {
                if (!TextUtils.isEmpty(node.getOptional())) {
                    optionalCount = Integer.parseInt(node.getOptional());
                }
            } catch (NumberFormatException e) {
                optionalCount = 0;
            }

            int selectedCount = 0;
            if (node.getDetail() != null && !node.getDetail().isEmpty()) {
                for (CartItemBeanV2 child : node.getDetail()) {
                    // 仅统计子项中is_optional=1且用户选中的项
                    if (child == null) continue;
                    boolean isChildOptional = "1".equals(child.getIs_optional());
                    boolean isChildSelected = "1".equals(child.getSelected());
                    if (isChildOptional && isChildSelected) {
                        // Each selected optional child adds its amount, with 1 used when the
                        // amount is empty or not a number. Example: selected optional children
                        // with amounts "2" and "" give a selectedCount of 3.
                        int childAmount = 1;
                        try {
                            childAmount = !TextUtils.isEmpty(child.getAmount()) 
                                    ? Integer.parseInt(child.getAmount()) 
                                    : 1;
                        } catch (NumberFormatException e) {
                            childAmount = 1;
                        }
                        selectedCount += childAmount;
                    }
                }
            }

            // 可选数量不匹配 → 返回错误
            if (optionalCount != selectedCount) {
                // Any difference, too few or too many, fails this package and ends the walk with a
                // message naming the node, or a placeholder name when goods is empty.
                String nodeName = TextUtils.isEmpty(node.getGoods()) ? "未命名节点" : node.getGoods();
                return String.format("%s：要求选择%d个任选项，实际选中%d个，不满足条件",
                        nodeName, optionalCount, selectedCount);
            }

            // 2. 递归校验套餐内被选中的子套餐节点（r_type=98）
            if (node.getDetail() != null && !node.getDetail().isEmpty()) {
                // Inside a package, the walk descends only into children that are both selected
                // and packages themselves; the other children were only counted above. The first
                // child error is returned unchanged.
                for (CartItemBeanV2 child : node.getDetail()) {
                    // 仅递归校验被选中的子套餐节点
                    if (child == null) continue;
                    boolean isChildSelected = "1".equals(child.getSelected());
                    boolean isChildTaocan = "98".equals(child.getR_type());
                    if (isChildSelected && isChildTaocan) {
                        String newPath = currentPath + " > " 
                                + (TextUtils.isEmpty(child.getGoods()) ? "未命名子项" : child.getGoods());
                        String childError = recursiveCheckNode(child, newPath);
                        if (childError != null) {
                            return childError;
                        }
                    }
                }
            }
        } else {
            // 非套餐节点：直接递归校验其子项
            if (node != null && node.getDetail() != null && !node.getDetail().isEmpty()) {
                // A non-package node is never counted itself, but every child is walked whatever
                // its selected flag, and the path gains this node's name only when it has one.
                String newPath = TextUtils.isEmpty(node.getGoods()) 
                        ? currentPath 
                        : currentPath + " > " + node.getGoods();
                for (CartItemBeanV2 child : node.getDetail()) {
                    String childError = recursiveCheckNode(child, newPath);
                    if (childError != null) {
                        return childError;
                    }
                }
            }
        }

        return null; // 当前节点及所有子节点校验通过
    }

    /**
     * 校验结果封装类
     */
    public static class CheckResult {
        private boolean isAllMatch;        // 是否全部符合条件
        private String firstMismatchTip;   // 第一个不符合的提示

        /**
         * Built only by checkOptionalMatch; on success the tip is the empty string.
         */
        private CheckResult(boolean isAllMatch, String firstMismatchTip) {
            this.isAllMatch = isAllMatch;
            this.firstMismatchTip = firstMismatchTip;
        }

        // 核心方法：获取是否全部匹配
        public boolean isAllMatch() {
            return isAllMatch;
        }

        // 获取第一个不符合的提示
        public String getFirstMismatchTip() {
            return firstMismatchTip;
        }

    }

}
