/*
 * Maps a numeric school id to a subdomain string, using a table that createSchoolMap fills with
 * literal entries. getSchoolSubdomain is the only public entry point. Each call builds the whole
 * table, looks up one id and then drops the table, so no state is kept between calls and nothing
 * can change the mapping at run time. The class needs no setup and has no instances, so callers
 * can use it at any point without a required call order.
 */
package com.belbevo.asiaschool.utils;

import java.util.HashMap;
import java.util.Map;

public class InfoUtil
{
    private static InfoUtil instance;

    /**
     * Private, so the class is used only through its static methods; no method here creates an
     * instance.
     */
    private InfoUtil()
    {

    }

    /**
     * Gets the subdomain registered for a school id.
     *
     * @param schoolId the school id
     * @return the subdomain, or null if the id is unknown
     */
    public static String getSchoolSubdomain(int schoolId)
    {
        Map<Integer, String> schoolMap;
        // A new map holding every entry is built on each call. Every lookup therefore pays for the
        // full table fill, and a caller that resolves many ids pays that cost once per id.
        schoolMap = createSchoolMap();
        // The int is boxed to an Integer key for the lookup. An id with no entry, such as 16, 19,
        // 153, zero, a negative number or anything above 229, gives null, so callers must check
        // for null before using the result.
        return schoolMap.get(schoolId);
    }

    /**
     * Builds the map from school id to subdomain.
     *
     * @return the map
     */
    private static Map<Integer, String> createSchoolMap()
    {
        // A HashMap is enough because the table is only read by key and its iteration order is
        // never used. Values come back exactly as written, with no trimming or case change.
        Map<Integer, String> schoolMap = new HashMap<>();

        // Each key appears once, so each put adds one new entry. If a key were repeated, the later
        // put would silently replace the earlier value and the first mapping would be lost.
        schoolMap.put(1, "demo");
        schoolMap.put(2, "dpsharidwar");
        schoolMap.put(3, "dpscoimbatore");
        schoolMap.put(4, "dpspatna");
        schoolMap.put(5,"dpspune");
        schoolMap.put(6,"dpsludhiana");
        schoolMap.put(7,"dmps");
        schoolMap.put(8,"stmarks");
        schoolMap.put(9,"the_sagar");
        schoolMap.put(10,"jsb");
        schoolMap.put(11,"jaipurianow");
        schoolMap.put(12,"dpsnagpur");
        schoolMap.put(13,"ahpvsedehradun");
        schoolMap.put(14,"gps");
        schoolMap.put(15,"alsadiqschool");
        // No put is made for 16, so getSchoolSubdomain(16) returns null.
        schoolMap.put(17,"dpspatiala");
        schoolMap.put(18,"ssbhuj");
        // No put is made for 19, so getSchoolSubdomain(19) also returns null.
        schoolMap.put(20,"mmsmv");
        schoolMap.put(21,"lfps");
        schoolMap.put(22,"adani");
        schoolMap.put(23,"avvsurat");
        schoolMap.put(24,"lsabissau");
        schoolMap.put(25,"jbacademy");
        schoolMap.put(26,"takshila");
        schoolMap.put(27,"asiaschool");
        schoolMap.put(28,"smsmayurvihar");
        schoolMap.put(29,"nwsgzb");
        schoolMap.put(30,"shemford");
        schoolMap.put(31,"balsamacademy");
        schoolMap.put(32,"dpsgfbd");
        schoolMap.put(33,"srcsagra");
        schoolMap.put(34,"spv");
        schoolMap.put(35,"preludeagra");
        schoolMap.put(36,"sisabohar");
        schoolMap.put(37,"rkva");
        schoolMap.put(38,"dpsbharuch");
        schoolMap.put(39,"dpsvadodara");
        schoolMap.put(40,"dpsharni");
        schoolMap.put(41,"lpsglobal");
        schoolMap.put(42,"nhgoel");
        schoolMap.put(43,"abhinavschool");
        schoolMap.put(44,"tcw");
        schoolMap.put(45,"aspam");
        schoolMap.put(46,"grammartvm");
        schoolMap.put(47,"lspsr");
        schoolMap.put(48,"oxfordgoa");
        schoolMap.put(49,"aspampre");
        schoolMap.put(50,"lfis");
        schoolMap.put(51,"spstapi");
        schoolMap.put(52,"pws");
        schoolMap.put(53,"bbsb");
        schoolMap.put(54,"sanskarws");
        schoolMap.put(55,"oaktree");
        schoolMap.put(56,"studyhall");
        schoolMap.put(57,"dpsujjain");
        schoolMap.put(58,"kcpn");
        schoolMap.put(59,"kcgsd");
        schoolMap.put(60,"bissurat");
        schoolMap.put(61,"svsssl");
        schoolMap.put(62,"at");
        schoolMap.put(63,"dpsmihan");
        schoolMap.put(64,"bluebellsps");
        schoolMap.put(65,"bluebellsmodel");
        schoolMap.put(66,"bluebellsprep");
        schoolMap.put(67,"vchf");
        schoolMap.put(68,"sdpsurat");
        schoolMap.put(69,"bism");
        schoolMap.put(70,"jpsd");
        schoolMap.put(71,"jpsp");
        schoolMap.put(72,"jpsb");
        schoolMap.put(73,"jpsv");
        schoolMap.put(74,"mgwvs");
        schoolMap.put(75,"dpspataudi");
        schoolMap.put(76,"gis");
        schoolMap.put(77,"dpsnagpurcity");
        schoolMap.put(78,"bbisgannaur");
        schoolMap.put(79,"gdgisj");
        schoolMap.put(80,"dpsindirapuram");
        schoolMap.put(81,"dpsmrc");
        schoolMap.put(82,"gdglko");
        schoolMap.put(83,"dpsabohar");
        schoolMap.put(84,"dpsdehradun");
        schoolMap.put(85,"dpsdurg");
        schoolMap.put(86,"bis");
        schoolMap.put(87,"gcisbatala");
        schoolMap.put(88,"shamit");
        schoolMap.put(89,"gdgbhiwadi");
        schoolMap.put(90,"tlkschool");
        schoolMap.put(91,"tihs");
        schoolMap.put(92,"tvis");
        schoolMap.put(93,"usggzb");
        schoolMap.put(94,"vega");
        schoolMap.put(95,"gdgkanpur");
        schoolMap.put(96,"gdgmuzaffarnagar");
        schoolMap.put(97,"ivyworld");
        schoolMap.put(98,"ipsjind");
        schoolMap.put(99,"indus_rohtak");
        schoolMap.put(100,"stmarypune");
        schoolMap.put(101,"manthan");
        schoolMap.put(102,"dpsallahabad");
        schoolMap.put(103,"jgi");
        schoolMap.put(104,"aws");
        schoolMap.put(105,"dpspanipat");
        schoolMap.put(106,"dpsrewari");
        schoolMap.put(107,"dpssirsa");
        schoolMap.put(108,"dpsmeerut");
        schoolMap.put(109,"dpswsne");
        schoolMap.put(110,"dpsdurgapur");
        schoolMap.put(111,"gdgagra");
        schoolMap.put(112,"gdggzb");
        schoolMap.put(113,"leBlond");
        schoolMap.put(114,"jpslakhaura");
        schoolMap.put(115,"jpsmotihari");
        schoolMap.put(116,"ranbilaspur");
        schoolMap.put(117,"ranrudrapur");
        schoolMap.put(118,"sdjain");
        schoolMap.put(119,"sdjpalsana");
        schoolMap.put(120,"sisj");
        schoolMap.put(121,"svhs");
        schoolMap.put(122,"stg");
        schoolMap.put(123,"sapphire");
        schoolMap.put(124,"sehwagschool");
        schoolMap.put(125,"sgsfbd");
        schoolMap.put(126,"sjis");
        schoolMap.put(127,"slps");
        schoolMap.put(128,"skd");
        schoolMap.put(129,"sksps");
        schoolMap.put(130,"sksws");
        schoolMap.put(131,"srsis");
        schoolMap.put(132,"edmunds");
        schoolMap.put(133,"sunbeam");
        schoolMap.put(134,"sws");
        schoolMap.put(135,"stxavier");
        schoolMap.put(136,"scs_ggn");
        schoolMap.put(137,"takshilaes");
        schoolMap.put(138,"edunextschool");
        schoolMap.put(139,"edunextian");
        schoolMap.put(140,"dpsgaya");
        schoolMap.put(141,"mayoor");
        schoolMap.put(142,"mdh");
        schoolMap.put(143,"mcsdwarka");
        schoolMap.put(144,"dpstapi");
        schoolMap.put(145,"dpssurat");
        schoolMap.put(146,"dpsvaranasi");
        schoolMap.put(147,"tbsv");
        schoolMap.put(148,"dpsbilaspur");
        schoolMap.put(149,"dpsbal");
        schoolMap.put(150,"dpsnashik");
        schoolMap.put(151,"shisgroup");
        schoolMap.put(152,"sps");
        // skipped 153
        schoolMap.put(154,"sarvottam");
        schoolMap.put(155,"sarvottam_belbevo5");
        schoolMap.put(156,"demodpsharidwar");
        schoolMap.put(157,"dpsanand");
        schoolMap.put(158,"sbsgroup");
        schoolMap.put(159,"aiiss");
        schoolMap.put(160,"dlfwsgn");
        schoolMap.put(161,"cisd");
        schoolMap.put(162,"welhamboys");
        schoolMap.put(163,"sunvalleyncr");
        schoolMap.put(164,"dpsghana");
        schoolMap.put(165,"genesis");
        schoolMap.put(166,"gcisf");
        schoolMap.put(167,"vdjshisar");
        schoolMap.put(168,"dpwspali");
        schoolMap.put(169,"modernecncr");
        schoolMap.put(170,"skdnsci");
        schoolMap.put(171,"westacademy");
        schoolMap.put(172,"sbsacademy");
        schoolMap.put(173,"lfgos");
        schoolMap.put(174,"npsk");
        schoolMap.put(175,"rbt");
        schoolMap.put(176,"ipsgroup");
        schoolMap.put(177,"sahodaya");
        schoolMap.put(178,"gdglpgos");
        schoolMap.put(179,"sunbeamsultanpur");
        schoolMap.put(180,"adsss");
        schoolMap.put(181,"tch");
        schoolMap.put(182,"bbisgos");
        schoolMap.put(183,"dwpskolkata");
        schoolMap.put(184,"alpine");
        schoolMap.put(185,"sfsgrn");
        schoolMap.put(186,"dpssl");
        schoolMap.put(187,"ttsp");
        schoolMap.put(188,"lfpsyv");
        schoolMap.put(189,"gcs");
        schoolMap.put(190,"misb");
        schoolMap.put(191,"gvm");
        schoolMap.put(192,"dpsjodhpur");
        schoolMap.put(193,"dpsggn");
        schoolMap.put(194,"sdgsg");
        schoolMap.put(195,"swpss");
        schoolMap.put(196,"cca");
        schoolMap.put(197,"aravali_group");
        schoolMap.put(198,"stxaviersgn");
        schoolMap.put(199,"bgism");
        schoolMap.put(200,"shs");
        schoolMap.put(201,"dpsfirozabad");
        schoolMap.put(202,"welhamgirls");
        schoolMap.put(203,"saigos");
        schoolMap.put(204,"msn");
        schoolMap.put(205,"dpsudaipur");
        schoolMap.put(206,"dsgs");
        schoolMap.put(207,"sunbeamnarayanpur");
        schoolMap.put(208,"aees");
        schoolMap.put(209,"srcapital");
        schoolMap.put(210,"renbsr");
        schoolMap.put(211,"aps");
        schoolMap.put(212,"brookfield");
        schoolMap.put(213,"sarav");
        schoolMap.put(214,"krmgk2");
        schoolMap.put(215,"summerfield");
        schoolMap.put(216,"krmgk1");
        schoolMap.put(217,"krmgfbd");
        schoolMap.put(218,"sunbeamrobertsganj");
        schoolMap.put(219,"dpsvapi");
        schoolMap.put(220,"dpsmuz");
        schoolMap.put(221,"gnpsmt");
        schoolMap.put(222,"sunbeamballia");
        schoolMap.put(223,"dpskota");
        schoolMap.put(224,"riverdale");
        schoolMap.put(225,"trinitygroup");
        schoolMap.put(226,"theclassofone");
        schoolMap.put(227,"sssgrp");
        schoolMap.put(228,"vedanya");
        // 229 is the highest key, so any larger id finds no entry and the lookup returns null.
        schoolMap.put(229,"gdgpsr");


        // The only caller reads one value and discards the map, so handing back the mutable
        // HashMap exposes nothing beyond this class.
        return schoolMap;
    }
}
