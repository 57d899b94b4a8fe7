package com.belbevo.asiaschool.domains.tables;

public class AdminLoginInfoModel {
}
