package com.raltevex.qiqishop.model.entity.home.personal;

import com.common.library.base.BaseBean;

/**
 * 共享/租赁订单
 */
public class AttendOrder extends BaseBean {

    private String status;
    private String no;
    private String added_time;
    private String pay_name;
    private String pay_method;
    private String ship_method;
    private String ship_method_code;
    private String name;
    private String telephone;
    private String address;
    private String ticket_price;
    private String product_price;
    private String result_price;
    private String sharecoin;
    private String resharecoin;
    private String sharecoin_price;
    private String resharecoin_price;
    private int ticket_id;
    private int order_status;
    private int order_type;
    private int use_method;
    private int unret;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAdded_time() {
        return added_time;
    }

    public void setAdded_time(String added_time) {
        this.added_time = added_time;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getShip_method() {
        return ship_method;
    }

    public void setShip_method(String ship_method) {
        this.ship_method = ship_method;
    }

    public String getShip_method_code() {
        return ship_method_code;
    }

    public void setShip_method_code(String ship_method_code) {
        this.ship_method_code = ship_method_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(String ticket_price) {
        this.ticket_price = ticket_price;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getResult_price() {
        return result_price;
    }

    public void setResult_price(String result_price) {
        this.result_price = result_price;
    }

    public String getSharecoin() {
        return sharecoin;
    }

    public void setSharecoin(String sharecoin) {
        this.sharecoin = sharecoin;
    }

    public String getResharecoin() {
        return resharecoin;
    }

    public void setResharecoin(String resharecoin) {
        this.resharecoin = resharecoin;
    }

    public String getSharecoin_price() {
        return sharecoin_price;
    }

    public void setSharecoin_price(String sharecoin_price) {
        this.sharecoin_price = sharecoin_price;
    }

    public String getResharecoin_price() {
        return resharecoin_price;
    }

    public void setResharecoin_price(String resharecoin_price) {
        this.resharecoin_price = resharecoin_price;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getUse_method() {
        return use_method;
    }

    public void setUse_method(int use_method) {
        this.use_method = use_method;
    }

    public int getUnret() {
        return unret;
    }

    public void setUnret(int unret) {
        this.unret = unret;
    }
}
