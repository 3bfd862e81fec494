/*
 * Each route reads or changes one shared JSON state, a deep copy of the seed, whose account object
 * mode switches and withdrawals edit in place. Amounts are parsed as two-place BigDecimals, and
 * overview totals and the chart are summed from the waiting, settling, withdrawal and statement
 * rows on each call. A withdrawal, manual or from switching to automatic, lowers valid_balance and
 * appends a withdrawal whose row also joins the statement, plus a waiting row. Every list endpoint
 * returns at most PAGE_SIZE rows per call through page.
 */
package com.fenvolin.jalbelor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the income server's data: the state, loaded from seed data, and the answer of each endpoint
 * computed from it.
 * <p>
 * Seed rows carry "daysAgo" and "clock" (HH:mm); on loading they get a "timestamp" (epoch millis, the paging
 * cursor: a page holds the rows older than the cursor, "" or "-1" starting at the newest) and a "time".
 */
public class Ledger {
    static final int PAGE_SIZE = 20;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final JsonObject state;
    private final JsonObject account;
    private int nextId = 1;

    Ledger(JsonObject seed) {
        state = seed.deepCopy();
        stamp(state);
        account = state.getAsJsonObject("account");
    }

    /** The current state, to read or change. */
    public JsonObject state() {
        return state;
    }

    /** A failed call: the status code and message the client gets. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    void routes(Map<String, Function<JsonObject, Object>> routes) {
        routes.put("overseasIncome.judgeDisplayOverseasIncome", p -> object("incomeTabs", array("homeTabs")));
        routes.put("payAbility.popupInfo", p -> state.get("popup"));
        routes.put("income.getTotal", p -> overview());
        routes.put("wd/wallet/getTotal", p -> oldOverview());
        routes.put("wd/zf/activate/active_manual_withdraw", p -> toManual());
        routes.put("zf.inactiveManualWithdraw", p -> toAutomatic());
        routes.put("wd/zf/activate/inactive_manual_withdraw", p -> toAutomatic());
        routes.put("wd/zf/income_graph", p -> graph(str(p, "show_type")));
        routes.put("income.otherAssets", p -> object("data", array("otherAssets")));
        routes.put("wd/pb/system/getconfByKeys", this::config);
        routes.put("cfg.getKeys", this::config);
        routes.put("shop.getVerification", p -> verification());
        routes.put("wd/zf/balance/info", p -> balanceInfo());
        routes.put("zf.queryWithdrawCertAuthStatus", this::certStatus);
        routes.put("zf.manualWithdrawal", p -> withdraw(str(p, "withdrawal_amount")));
        routes.put("wd/zf/manual/withdrawal", p -> withdraw(str(p, "withdrawal_amount")));
        routes.put("wd/wallet/getHistoryList", this::historyList);
        routes.put("wd/wallet/getWithdrawDetailList", this::withdrawDetail);
        routes.put("income.getStatementType", p -> voucher(str(p, "voucher_no")));
        routes.put("wd/wallet/queryDetail", p -> voucher(str(p, "voucher_no")));
        routes.put("wd/wallet/getWaitingList", p -> rows("waiting", "self", str(p, "timestamp")));
        routes.put("wd/wallet/getFxUnfinishiList", p -> rows("waiting", "2".equals(str(p, "type")) ? "fx2" : "fx1", str(p, "timestamp")));
        routes.put("income.getSelfSettlingList", p -> rows("settling", "self", str(p, "timestamp")));
        routes.put("income.getFxSettlingList", p -> rows("settling", "fx", str(p, "timestamp")));
        routes.put("wd/wallet/getIncomeStatement", p -> statement(str(p, "timestamp"), str(p, "tab")));
    }

    // ---- overview, withdraw mode and chart

    private BigDecimal sum(JsonArray rows) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : rows) {
            BigDecimal price = money(str(e.getAsJsonObject(), "price"));
            total = total.add(price == null ? BigDecimal.ZERO : price.abs());
        }
        return total;
    }

    private JsonObject overview() {
        JsonObject o = state.getAsJsonObject("overview").deepCopy();
        JsonObject waiting = state.getAsJsonObject("waiting");
        JsonObject settling = state.getAsJsonObject("settling");
        BigDecimal unfinished = sum(waiting.getAsJsonArray("self")).add(sum(waiting.getAsJsonArray("fx1"))).add(sum(waiting.getAsJsonArray("fx2")));
        BigDecimal inSettlement = sum(settling.getAsJsonArray("self")).add(sum(settling.getAsJsonArray("fx")));
        JsonArray withdrawn = new JsonArray();
        for (JsonElement e : array("withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if ("1".equals(str(w, "type")) && !"2".equals(str(w, "status"))) {
                withdrawn.add(w);
            }
        }
        o.addProperty("validBalance", str(account, "valid_balance"));
        o.addProperty("frozenBalance", str(account, "frozen_balance"));
        o.addProperty("directBalance", str(account, "direct_balance"));
        o.addProperty("unfinishedBalance", unfinished.toPlainString());
        o.addProperty("settlingBalance", inSettlement.toPlainString());
        o.addProperty("unSettledBalance", unfinished.add(inSettlement).toPlainString());
        o.addProperty("historyBalance", sum(withdrawn).toPlainString());
        o.addProperty("manualWithdrawStatus", Integer.parseInt(str(account, "withdraw_mode")));
        o.addProperty("switchNotifyStatus", Integer.parseInt(str(account, "proxy_notify_status")));
        o.addProperty("switchNotifyMsg", str(account, "proxy_notify_msg"));
        return o;
    }

    /** The old overview: the same balances in snake_case, the old account's balances and the penalty state. */
    private JsonObject oldOverview() {
        JsonObject o = overview();
        JsonObject old = state.getAsJsonObject("oldAccount").deepCopy();
        old.addProperty("valid_balance", str(o, "validBalance"));
        old.addProperty("unfinished_balance", str(o, "unfinishedBalance"));
        old.addProperty("history_balance", str(o, "historyBalance"));
        old.addProperty("direct_balance", str(o, "directBalance"));
        old.addProperty("is_bind_idcard", account.get("verified").getAsBoolean() ? "1" : "0");
        return old;
    }

    private static JsonObject result(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("is_success", code == null ? "T" : "F");
        if (code != null) {
            r.addProperty("error_code", code);
            r.addProperty("error_message", message);
        }
        return r;
    }

    private String modeError() {
        if ("1".equals(str(account, "proxy_notify_status"))) {
            return "NOTIFY";
        }
        return account.get("verified").getAsBoolean() ? null : "F2613";
    }

    /** Switches to manual withdrawal. */
    private JsonObject toManual() {
        String code = modeError();
        if (code == null) {
            account.addProperty("withdraw_mode", "1");
        }
        return result(code, "F2613".equals(code) ? "请先完成实名认证" : str(account, "proxy_notify_msg"));
    }

    /** Switches to automatic withdrawal, which withdraws the whole valid balance at once. */
    private JsonObject toAutomatic() {
        String code = modeError();
        if (code == null && !account.get("bank_card_bound").getAsBoolean()) {
            code = "NO_WITHDRAW_CARD";
        }
        JsonObject answer = new JsonObject();
        answer.add("inactivate_manual_withdraw", result(code, "NO_WITHDRAW_CARD".equals(code) ? "请先绑定提现银行卡"
                : "F2613".equals(code) ? "请先完成实名认证" : str(account, "proxy_notify_msg")));
        if (code != null) {
            return answer;
        }
        account.addProperty("withdraw_mode", "0");
        BigDecimal valid = money(str(account, "valid_balance"));
        JsonObject manual = result(null, null);
        manual.addProperty("amount", valid.toPlainString());
        manual.addProperty("bank_name", bankCardInfo());
        if (valid.signum() > 0) {
            manual.addProperty("forecast_fundOut_date", str(recordWithdrawal(valid), "forecast_fundOut_date"));
        }
        answer.add("manual_withdrawal", manual);
        return answer;
    }

    /** Income per day over the last 7 (SEVEN_DAY) or 30 days, today last. */
    private JsonObject graph(String showType) {
        int days = "THIRTY_DAY".equals(showType) ? 30 : 7;
        JsonArray details = new JsonArray();
        LocalDate today = LocalDate.now(ZONE);
        for (int i = days - 1; i >= 0; i--) {
            String day = today.minusDays(i).format(DAY);
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            for (JsonElement e : array("statement")) {
                JsonObject row = e.getAsJsonObject();
                if (day.equals(str(row, "day")) && str(row, "price").startsWith("+")) {
                    total = total.add(money(str(row, "price")));
                }
            }
            JsonObject point = new JsonObject();
            point.addProperty("amount", total.toPlainString());
            point.addProperty("show_time", day.substring(5));
            point.addProperty("show_time_desc", day);
            point.addProperty("direction_desc", "收入");
            point.addProperty("currency_desc", "元");
            details.add(point);
        }
        return object("details", details);
    }

    // ---- money on its way

    private JsonObject rows(String list, String part, String cursor) {
        return object("list", page(state.getAsJsonObject(list).getAsJsonArray(part), cursor, r -> true));
    }

    // ---- withdrawals and the statement

    private JsonObject historyList(JsonObject p) {
        String type = str(p, "type");
        JsonArray list = new JsonArray();
        for (JsonElement e : page(array("withdrawals"), str(p, "timestamp"), w -> str(w, "type").equals(type))) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.remove("rows");
            list.add(w);
        }
        return object("list", list);
    }

    private JsonObject withdrawal(String id) {
        for (JsonElement e : array("withdrawals")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "提现记录不存在");
    }

    private JsonObject withdrawDetail(JsonObject p) {
        JsonObject w = withdrawal(str(p, "id"));
        JsonObject header = new JsonObject();
        header.addProperty("title", str(w, "bank"));
        header.addProperty("receiver_name", str(w, "receiver_name"));
        header.addProperty("price", str(w, "price"));
        header.addProperty("time", str(w, "time"));
        JsonObject result = object("proxy_link_withdrawal_detail", header);
        result.add("list", page(w.getAsJsonArray("rows"), str(p, "timestamp"), r -> true));
        return result;
    }

    /** What a voucher leads to, from the kind of its statement or withdrawal row. */
    private JsonObject voucher(String voucherNo) {
        JsonObject row = null;
        for (JsonElement e : array("statement")) {
            if (str(e.getAsJsonObject(), "voucher_no").equals(voucherNo)) {
                row = e.getAsJsonObject();
            }
        }
        for (JsonElement w : array("withdrawals")) {
            for (JsonElement e : w.getAsJsonObject().getAsJsonArray("rows")) {
                if (row == null && str(e.getAsJsonObject(), "voucher_no").equals(voucherNo)) {
                    row = e.getAsJsonObject();
                }
            }
        }
        if (row == null) {
            throw new ApiError(2615, "凭证" + voucherNo + "不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("voucher_no", voucherNo);
        switch (str(row, "kind")) {
            case "order":
                info.addProperty("type", "1");
                info.addProperty("order_id", str(row, "order_id"));
                break;
            case "reason":
            case "frozen":
                info.addProperty("type", "2");
                info.addProperty("reason", str(row, "reason").isEmpty() ? str(row, "other_tip") : str(row, "reason"));
                break;
            case "withdraw":
                JsonObject w = withdrawal(str(row, "withdrawal_id"));
                boolean failed = "2".equals(str(w, "status"));
                info.addProperty("type", failed ? "4" : "3");
                info.addProperty("id", str(w, "id"));
                info.addProperty("reason", str(w, "fail_reason"));
                break;
            case "url":
                info.addProperty("type", "5");
                info.addProperty("url", str(row, "url"));
                break;
            default:
                info.addProperty("type", "0");
        }
        return info;
    }

    /** Statement rows by tab: "1" all, "2" income, "3" expense, "4" frozen and unfrozen; time is the row's day. */
    private JsonObject statement(String cursor, String tab) {
        Predicate<JsonObject> filter;
        switch (tab) {
            case "2":
                filter = r -> str(r, "price").startsWith("+");
                break;
            case "3":
                filter = r -> str(r, "price").startsWith("-") && !r.has("frozen");
                break;
            case "4":
                filter = r -> r.has("frozen");
                break;
            default:
                filter = r -> true;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : page(array("statement"), cursor, filter)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("time", str(row, "day"));
            data.add(row);
        }
        return object("data", data);
    }

    /** The settings named by keys, a JSON array of names. */
    private JsonObject config(JsonObject p) {
        JsonObject result = new JsonObject();
        for (JsonElement key : JsonParser.parseString(str(p, "keys")).getAsJsonArray()) {
            result.add(key.getAsString(), state.getAsJsonObject("config").get(key.getAsString()));
        }
        return result;
    }

    // ---- account, verification and withdrawing

    private JsonObject verification() {
        boolean card = account.get("bank_card_bound").getAsBoolean();
        boolean verified = account.get("verified").getAsBoolean();
        JsonObject v = new JsonObject();
        v.addProperty("bankCardStatus", card ? "1" : "0");
        v.addProperty("verifyStatus", verified ? 1 : 0);
        v.addProperty("proxy_bind_card_sign", card ? 1 : 0);
        v.add("verify_detail", object("status", new com.google.gson.JsonPrimitive(verified ? 1 : 0)));
        return v;
    }

    private JsonObject balanceInfo() {
        JsonObject info = new JsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("is_success", "T");
        card.addProperty("proxy_bankcard_info", bankCardInfo());
        info.add("query_bank_card", card);
        JsonObject balance = new JsonObject();
        balance.addProperty("is_success", "T");
        balance.addProperty("valid_balance", str(account, "valid_balance"));
        balance.addProperty("proxy_min_valid_balance", str(account, "proxy_min_valid_balance"));
        info.add("balance_info", balance);
        JsonObject mode = new JsonObject();
        mode.addProperty("is_success", "T");
        mode.addProperty("status", str(account, "withdraw_mode"));
        mode.addProperty("proxy_notify_status", str(account, "proxy_notify_status"));
        mode.addProperty("proxy_notify_msg", str(account, "proxy_notify_msg"));
        info.add("query_manual_withdraw_status", mode);
        JsonObject bank = new JsonObject();
        bank.addProperty("is_success", "T");
        bank.addProperty("bank_name", str(account, "bank_name"));
        bank.addProperty("withdrawExplain", str(account, "withdrawExplain"));
        bank.addProperty("realnameExplain", str(account, "realnameExplain"));
        info.add("bank_withdrawal", bank);
        info.addProperty("call_withdraw_cert", account.get("call_withdraw_cert").getAsBoolean());
        return info;
    }

    private String bankCardInfo() {
        return account.get("bank_card_bound").getAsBoolean() ? str(account, "bank_name") + "(尾号" + str(account, "card_tail") + ")" : "";
    }

    /** A notice is needed when the amount reaches the certificate threshold and the shop's certificate is missing. */
    private JsonObject certStatus(JsonObject p) {
        BigDecimal amount = money(str(p, "withdrawAmount"));
        boolean need = !account.get("certified").getAsBoolean() && amount != null
                && amount.compareTo(money(str(account, "cert_threshold"))) >= 0;
        JsonObject result = new JsonObject();
        result.addProperty("needNotice", need);
        result.addProperty("noticeMsg", need ? str(account, "cert_notice") : "");
        return result;
    }

    /** A manual withdrawal of the valid balance: checked, then recorded as a withdrawal and a statement row. */
    private JsonObject withdraw(String amountText) {
        BigDecimal amount = money(amountText);
        JsonObject result = new JsonObject();
        String error = null;
        String code = null;
        if (amount == null || amount.signum() <= 0) {
            code = "AMOUNT_ILLEGAL";
            error = "提现金额不正确";
        } else if (!account.get("bank_card_bound").getAsBoolean()) {
            code = "NO_WITHDRAW_CARD";
            error = "请先绑定提现银行卡";
        } else if (!account.get("verified").getAsBoolean()) {
            code = "F2613";
            error = "请先完成实名认证";
        } else if (amount.compareTo(money(str(account, "valid_balance"))) > 0) {
            code = "BALANCE_NOT_ENOUGH";
            error = "可提现余额不足";
        } else if (!str(account, "proxy_min_valid_balance").isEmpty() && amount.compareTo(money(str(account, "proxy_min_valid_balance"))) < 0) {
            code = "AMOUNT_TOO_SMALL";
            error = "低于最低提现金额";
        }
        if (error != null) {
            result.addProperty("is_success", "F");
            result.addProperty("error_code", code);
            result.addProperty("error_message", error);
            return result;
        }
        JsonObject withdrawal = recordWithdrawal(amount);
        result.addProperty("is_success", "T");
        result.addProperty("amount", amount.toPlainString());
        result.addProperty("bank_name", str(account, "bank_name"));
        result.addProperty("forecast_fundOut_date", str(withdrawal, "forecast_fundOut_date"));
        return result;
    }

    private JsonObject recordWithdrawal(BigDecimal amount) {
        BigDecimal valid = money(str(account, "valid_balance")).subtract(amount);
        account.addProperty("valid_balance", valid.toPlainString());
        long now = System.currentTimeMillis();
        String id = "W" + now + (nextId++);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", id);
        withdrawal.addProperty("type", "1");
        withdrawal.addProperty("status", "0");
        withdrawal.addProperty("is_click", "1");
        withdrawal.addProperty("title", "提现至" + bankCardInfo());
        withdrawal.addProperty("bank", bankCardInfo());
        withdrawal.addProperty("receiver_name", str(account, "receiver_name"));
        withdrawal.addProperty("price", "-" + amount.toPlainString());
        withdrawal.addProperty("forecast_fundOut_date", LocalDate.now(ZONE).plusDays(1).format(DAY));
        time(withdrawal, now);
        JsonObject row = new JsonObject();
        row.addProperty("voucher_no", "V" + now + (nextId++));
        row.addProperty("title", "提现");
        row.addProperty("price", "-" + amount.toPlainString());
        row.addProperty("after_amount", valid.toPlainString());
        row.addProperty("kind", "withdraw");
        row.addProperty("withdrawal_id", id);
        time(row, now);
        JsonArray rows = new JsonArray();
        rows.add(row);
        withdrawal.add("rows", rows);
        array("withdrawals").add(withdrawal);
        array("statement").add(row);
        JsonObject waiting = new JsonObject();
        waiting.addProperty("buyer_name", "提现至" + bankCardInfo());
        waiting.addProperty("price", amount.toPlainString());
        waiting.addProperty("img", "img/4a90e2.png");
        time(waiting, now);
        state.getAsJsonObject("waiting").getAsJsonArray("self").add(waiting);
        return withdrawal;
    }

    // ---- helpers

    /** One page of the rows that pass, newest first, older than the cursor. */
    static JsonArray page(JsonArray rows, String cursor, Predicate<JsonObject> filter) {
        long before = cursor == null || cursor.isEmpty() || "-1".equals(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (Long.parseLong(str(row, "timestamp")) < before && filter.test(row)) {
                picked.add(row);
            }
        }
        picked.sort((a, b) -> Long.compare(Long.parseLong(str(b, "timestamp")), Long.parseLong(str(a, "timestamp"))));
        JsonArray page = new JsonArray();
        picked.stream().limit(PAGE_SIZE).forEach(page::add);
        return page;
    }

    /** Gives each seed row with "daysAgo" its timestamp and time, recursively. */
    private static void stamp(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(Ledger::stamp);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                LocalDateTime at = LocalDate.now(ZONE).minusDays(o.get("daysAgo").getAsLong())
                        .atTime(LocalTime.parse(o.has("clock") ? str(o, "clock") : "12:00"));
                time(o, at.atZone(ZONE).toInstant().toEpochMilli());
            }
            o.entrySet().forEach(entry -> stamp(entry.getValue()));
        }
    }

    static void time(JsonObject row, long millis) {
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE);
        row.addProperty("timestamp", String.valueOf(millis));
        row.addProperty("time", at.format(MINUTE));
        row.addProperty("day", at.format(DAY));
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    JsonArray array(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
