/*
 * Builds printable receipts for a sale, a debt repayment and a refund as ESC/POS command bytes
 * with the Gprinter EscCommand builder, and returns them Base64-encoded inside a
 * PrinterContentBean. Each copyFrom overload follows the same path: a centered double-size
 * business name, a normal-size title and divider, left-aligned customer and order fields, the
 * transaction details, the payment lines, a contact footer, and finally a paper feed before the
 * bytes are read out and encoded. Each call uses its own EscCommand, and the only shared state
 * read is the cached settings in AppCacheMap, which switch optional lines on or off.
 */
package belsator.aiyouyun.ui.bluetooth;

import android.text.TextUtils;

import com.gprinter.command.EscCommand;
import com.potato.library.util.encrypt.BASE64Encoder;

import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.data.abe.ConsumeDetailBean;
import belsator.aiyouyun.data.abe.ConsumeDetailEntity;
import belsator.aiyouyun.data.abe.DebetDetailEntity;
import belsator.aiyouyun.data.abe.RefundDetailEntity;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.local.AppCacheMap;

import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterContentBean extends BaseBean {

    /**
     * Thirty-two dashes plus a newline, printed as one full-width separator line.
     */
    public final static String DIVIDE = "--------------------------------\n";
    public final static String xiang = "项";
    public final static String yuan = "元";

    public final static String ENTER = "\n";

    /**
     * Holds the Base64 text of the ESC/POS byte stream; it stays empty until a copyFrom fills it.
     */
    public String content = "";

    /**
     * None of the copyFrom factories here set this, so it keeps its empty default.
     */
    public String type = "";

    public PrinterContentBean() {

    }

    /**
     * Sale receipt: one block per entry in entity.list, then order totals and payment split when
     * monetary detail is enabled.
     */
    public static PrinterContentBean copyFrom(UserBean bean, ConsumeDetailEntity entity) {
        PrinterContentBean printerContentBean = new PrinterContentBean();

        EscCommand esc = new EscCommand();
        // The cached settings are strings, so the flags compare against "1" and "0". The channel
        // line prints only when display_channel is "1", and the money lines only when voucher_set
        // is "0".
        boolean show_channel = AppCacheMap.display_channel.equals(1+"");
        boolean show_receivable = AppCacheMap.voucher_set.equals(0+"");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中


        // Double width and height apply only to the business name; the next size command restores
        // normal size for the rest of the slip.
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addText(bean.getBusiness_name() + ENTER);
        esc.addText(ENTER);//打印文字

        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addText("收款单"+ENTER);
        esc.addText(DIVIDE);



        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        // Justification stays in effect until changed, so everything after the centered header
        // prints left-aligned.
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("客户姓名: " + entity.bean.realname + ENTER);
        esc.addText("客户号: " + entity.bean.cusno + ENTER);
        esc.addText("收款时间: " + entity.bean.con_time + ENTER);
        esc.addText("消费单号: " + entity.bean.number + ENTER);
        esc.addText("咨询师: " + entity.bean.zx_id_str + ENTER);


        if (show_channel) {
            esc.addText("店家: " + entity.bean.channel_name + ENTER);
        }

        esc.addText("开单人: " + entity.bean.kd_id_str + ENTER);
        esc.addText("收银员: " + entity.bean.fw_name + ENTER);

        esc.addText(DIVIDE);

        // Once a recharge entry is seen this flag stays true for the rest of the loop and also
        // suppresses the order totals below.
        boolean is_prepay = false;
        for (int i = 0; i < entity.list.size(); i++) {
            // Elements of entity.list are cast to ConsumeDetailBean, so the list must hold only
            // that type.
            ConsumeDetailBean consumeDetailBean = (ConsumeDetailBean) entity.list.get(i);
            // Codes not matched below, for example "3", keep the default label 项目. For example,
            // with i = 1 and r_type "98" the line reads "消费项2: 套餐项目消费".
            String r_type = "项目";
            if (consumeDetailBean.r_type.equals("0")) {
                r_type = "会员";
            } else if (consumeDetailBean.r_type.equals("1")) {
                r_type = "物品";
            } else if (consumeDetailBean.r_type.equals("2")) {
                r_type = "药品";
            } else if (consumeDetailBean.r_type.equals("4")) {
                //充值
                is_prepay = true;
                r_type = "充值";
            } else if (consumeDetailBean.r_type.equals("99")) {
                r_type = "项目";
            } else if (consumeDetailBean.r_type.equals("98")) {
                r_type = "套餐项目";
            }
            // Prepaid entries print a single fixed label instead of the numbered item, name and
            // count lines.
            if (is_prepay) {
                esc.addText("消费项: " + "预存款充值" + ENTER);
            } else {
                esc.addText("消费项" + (i + 1) + ": " + r_type +"消费"+ ENTER);
                esc.addText("项目名称: " + consumeDetailBean.goods + ENTER);
                esc.addText("划扣次数: " + consumeDetailBean.total_num + "次" + ENTER);
            }

            if (show_receivable) {
                esc.addText("应收金额: " + consumeDetailBean.receivable + yuan + ENTER);
                esc.addText("实收金额: " + consumeDetailBean.pay_paids + yuan + ENTER);
                esc.addText("欠款金额: " + consumeDetailBean.pay_debt + yuan + ENTER);
            }

            esc.addText("消费说明: " + consumeDetailBean.explain + ENTER);
            esc.addText(DIVIDE);
        }

        if (show_receivable) {

            if (!is_prepay) {
                // The item count is the list size, so a three-entry list prints "本单消费项合计: 3项".
                esc.addText("本单消费项合计: " + entity.list.size() + xiang + ENTER);
                esc.addText("本单应收金额合计: " + entity.bean.receivable + yuan + ENTER);
                esc.addText("本单实收金额合计: " + entity.bean.pay_paids + yuan + ENTER);
                esc.addText("本单欠款金额合计: " + entity.bean.pay_debt + yuan + ENTER);
            }

            esc.addText("实收金额大写: " + entity.bean.sum_capitalp + ENTER);

            for (int i = 0; i < entity.bean.way.size(); i++) {
                // Name and amount are joined with no separator, so "现金" and "50" print as "现金50".
                String way_name =entity.bean.way.get(i).way_name+ entity.bean.way.get(i).paymoney;
                // Only the first payment line carries the label; later lines are indented with ten
                // spaces so they start under the text after the label. An empty way list prints no
                // payment lines.
                if (i == 0) {
                    esc.addText("支付方式: " + way_name + ENTER);
                } else {
                    esc.addText("          " + way_name + ENTER);
                }
            }

            esc.addText("支付后预存款余额: " + entity.bean.customerinfo_deposit + yuan + ENTER);
            esc.addText("赠送金额: " + entity.bean.customerinfo_give_money + yuan + ENTER);
            esc.addText("剩余积分: " + entity.bean.cu_jf  + ENTER);
            esc.addText(DIVIDE);
        }

        esc.addText("客服电话: " + entity.bean.telephone + ENTER);
        esc.addText("地址: " + entity.bean.address + ENTER);
        esc.addText(DIVIDE);
        esc.addText("顾客签名: " + ENTER);
        // Feeding two lines leaves blank space below the label for a handwritten signature.
        esc.addPrintAndFeedLines((byte) 2);//打印空行

        esc.addText(DIVIDE);
        esc.addText("设计师签名:" + ENTER);
        esc.addPrintAndFeedLines((byte) 2);//打印空行

        esc.addText(DIVIDE);
        esc.addText("咨询师签名: " + ENTER);
        esc.addPrintAndFeedLines((byte) 2);//打印空行

        esc.addText(DIVIDE);

        esc.addPrintAndFeedLines((byte) 4);//打印空行
        // getCommand returns the accumulated commands as boxed Bytes; ArrayUtils.toPrimitive
        // unboxes them into a byte array before Base64 encoding.
        Vector<Byte> Bytes = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(Bytes.toArray(new Byte[Bytes.size()]));
        printerContentBean.content = new BASE64Encoder().encode(bytes);

        return printerContentBean;
    }

    /**
     * Debt-repayment slip for one payment, with no item loop and no display-setting checks. Its
     * times go through TimeUtil, unlike the sale slip, which prints con_time as stored.
     */
    public static PrinterContentBean copyFrom(UserBean bean, DebetDetailEntity entity) {
        PrinterContentBean printerContentBean = new PrinterContentBean();


        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中


        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addText(bean.getBusiness_name() + ENTER);
        esc.addText(ENTER);//打印文字

        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addText("欠款补缴单"+ENTER);
        esc.addText(DIVIDE);


        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("客户姓名: " + entity.bean.realname + ENTER);
        esc.addText("客户号: " + entity.bean.cusno + ENTER);
        // addtime and the original con_time are both formatted to year-month-day hour-minute
        // before printing.
        esc.addText("还款时间: " + TimeUtil.getTimeYYYYMMDDHHmm(entity.bean.addtime) + ENTER);
        esc.addText("还款单号: " + entity.bean.number + ENTER);
        esc.addText("收银员: " + entity.bean.collect_fw_id_str + ENTER);
        esc.addText(DIVIDE);


        esc.addText("说明: 欠款还款"+ ENTER);
        esc.addText("原消费单号: " + entity.bean.co_number + ENTER);
        esc.addText("原消费时间: " + TimeUtil.getTimeYYYYMMDDHHmm(entity.bean.con_time) + ENTER);
        esc.addText("原消费单开单人: " + entity.bean.kd_name + ENTER);
        esc.addText("还款金额: " + entity.bean.money + yuan + ENTER);
        esc.addText("还款金额大写: " + entity.bean.money_capital+ ENTER);

        // Same payment layout as the sale slip: the label on the first method, and a ten-space
        // indent on the others.
        for (int i = 0; i < entity.bean.way.size(); i++) {
            String way_name =entity.bean.way.get(i).way_name+ entity.bean.way.get(i).paymoney;
            if (i == 0) {
                esc.addText("支付方式: " + way_name + ENTER);
            } else {
                esc.addText("          " + way_name + ENTER);
            }
        }

        esc.addText("支付后预存款余额: " + entity.bean.cu_deposit + yuan + ENTER);
        esc.addText("赠送金额: " + entity.bean.cu_give_money + yuan + ENTER);
        esc.addText("剩余积分: " + entity.bean.cu_jf  + ENTER);
        esc.addText(DIVIDE);


        esc.addText("客服电话: " + entity.bean.telephone + ENTER);
        esc.addText("地址: " + entity.bean.address + ENTER);
        esc.addText(DIVIDE);
        // This slip has only a customer signature area, followed by a closing divider.
        esc.addText("顾客签名: " + ENTER);
        esc.addPrintAndFeedLines((byte) 2);//打印空行

        esc.addText(DIVIDE);
        // The four-line feed is the last command, so the paper advances past the final divider
        // before the bytes are taken.
        esc.addPrintAndFeedLines((byte) 4);//打印空行
        Vector<Byte> Bytes = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(Bytes.toArray(new Byte[Bytes.size()]));
        printerContentBean.content = new BASE64Encoder().encode(bytes);

        return printerContentBean;
    }

    /**
     * Refund slip. It honours the channel setting but not voucher_set, so the refund amounts
     * always print.
     */
    public static PrinterContentBean copyFrom(UserBean bean, RefundDetailEntity entity) {
        boolean show_channel = AppCacheMap.display_channel.equals(1+"");
        PrinterContentBean printerContentBean = new PrinterContentBean();

        EscCommand esc = new EscCommand();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中


        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        esc.addText(bean.getBusiness_name() + ENTER);
        esc.addText(ENTER);//打印文字

        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addText("退款单"+ENTER);
        esc.addText(DIVIDE);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addText("客户姓名: " + entity.bean.realname + ENTER);
        esc.addText("客户号: " + entity.bean.cusno + ENTER);
        esc.addText("退款时间: " + TimeUtil.getTimeYYYYMMDDHHmm(entity.bean.addtime) + ENTER);
        esc.addText("退款单号: " + entity.bean.r_number + ENTER);
        esc.addText("所属咨询师: " + entity.bean.zx_name + ENTER);

        if (show_channel) {
            esc.addText("店家: " + entity.bean.channel_name + ENTER);
        }
        esc.addText("收银员: " + entity.bean.fw_id_str + ENTER);
        esc.addText(DIVIDE);

        // The original order lines print only when number is non-empty and not "-1"; otherwise the
        // slip goes straight to the refund amount.
        if (!TextUtils.isEmpty(entity.bean.number) && !entity.bean.number.equals("-1")) {
            esc.addText("原消费单号: " + entity.bean.number + ENTER);
            esc.addText("原消费时间: " + TimeUtil.getTimeYYYYMMDDHHmm(entity.bean.con_time) + ENTER);
        }
        esc.addText("退款金额: " + entity.bean.refund + "元" + ENTER);
        esc.addText("退款金额大写: " + entity.bean.refund_capital + ENTER);
        // A refund has a single method name rather than a list of payment ways, so there is no
        // multi-line payment block here.
        esc.addText("退款方式: " + entity.bean.paytype_name + ENTER);
        esc.addText("备注: " + entity.bean.orther + ENTER);
        esc.addText("退款后预存款余额: " + entity.bean.cu_deposit + yuan + ENTER);
        esc.addText("赠送金额: " + entity.bean.cu_give_money + yuan + ENTER);
        esc.addText("剩余积分: " + entity.bean.cu_jf  + ENTER);
        esc.addText(DIVIDE);

        esc.addText("客服电话: " + entity.bean.telephone + ENTER);
        esc.addText("地址: " + entity.bean.address + ENTER);
        esc.addText(DIVIDE);

        // This slip has no signature areas, so the four-line feed follows the footer divider
        // directly.
        esc.addPrintAndFeedLines((byte) 4);//打印空行
        Vector<Byte> Bytes = esc.getCommand();
        byte[] bytes = ArrayUtils.toPrimitive(Bytes.toArray(new Byte[Bytes.size()]));
        printerContentBean.content = new BASE64Encoder().encode(bytes);

        return printerContentBean;
    }
}
