package com.belbevo.asiaschool.domains;

public class AlumniJobModel {
}
