/*
 * Walks a directory tree depth-first and collects document files by suffix, each as a
 * DocSelectBean holding the file name and absolute path. The three search methods share one
 * pattern and differ only in the suffixes they accept and whether they log each match. Results
 * from a subdirectory are added at the point where that directory appears in listFiles order,
 * which the platform does not fix. A path that cannot be listed yields an empty list, not an
 * error.
 */
package com.alronor.emotionvalue.utils.file;

import com.blankj.utilcode.util.LogUtils;
import com.alronor.emotionvalue.bean.common.DocSelectBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSearchUtil {

    /**
     * Not static, so each FileSearchUtil object holds its own cached value.
     */
    private FileSearchUtil instance;

    /**
     * 利用递归思想 对File文件进行搜索  传入  目录  得到文档后缀名为  .pdf 结尾的文件
     */
    public static List<DocSelectBean> getAllPDF(String filePath) {
        List<DocSelectBean> msgList = new ArrayList<>();
        // File drops the trailing separator, so this names the same path as filePath.
        File f = new File(filePath + "/");
        // listFiles returns null when the path is not a directory or cannot be read; the method
        // then returns the empty list.
        File fileArr[] = f.listFiles();
        if (fileArr != null) {
            String opName = "";
            for (int i = 0; i < fileArr.length; i++) {
                File f2 = fileArr[i];
                if (f2.isDirectory()) {
                    // Recurses into subdirectories before moving on to the next entry at this
                    // level.
                    msgList.addAll(getAllPDF(f2.getPath()));
                } else {
                    // endsWith is case-sensitive, so names such as "A.PDF" are skipped.
                    if (f2.getName().endsWith(".pdf")) {
                        opName = f2.getName();
                        String absolutePath = f2.getAbsolutePath();
                        LogUtils.d("1730=  " + absolutePath);
                        DocSelectBean bean = new DocSelectBean();
                        bean.setDocName(opName);
                        bean.setDocPath(absolutePath);
                        msgList.add(bean);
                    }
                }
            }
        }

        return msgList;
    }
    /**
     * 利用递归思想 对File文件进行搜索  传入  目录  得到文档后缀名为  .doc 或者 .docx结尾的文件
     */
    public static List<DocSelectBean> getAlldoc(String filePath) {
        List<DocSelectBean> msgList = new ArrayList<>();
        File f = new File(filePath + "/");
        File fileArr[] = f.listFiles();
        if (fileArr != null) {
            String opName = "";
            for (int i = 0; i < fileArr.length; i++) {
                File f2 = fileArr[i];
                if (f2.isDirectory()) {
                    msgList.addAll(getAlldoc(f2.getPath()));
                } else {
                    // ".doc" does not match ".docx" names, so both checks are needed.
                    if (f2.getName().endsWith(".docx") || f2.getName().endsWith(".doc")) {
                        opName = f2.getName();
                        String absolutePath = f2.getAbsolutePath();
                        LogUtils.d("1730=  " + absolutePath);
                        DocSelectBean bean = new DocSelectBean();
                        bean.setDocName(opName);
                        bean.setDocPath(absolutePath);
                        msgList.add(bean);
                    }
                }
            }
        }

        return msgList;
    }
    /**
     * 利用递归思想 对File文件进行搜索  传入  目录  得到文档后缀名为  .doc 、 .docx 或者 .pdf结尾的文件
     */
    public static List<DocSelectBean> getPdfAndDoc(String filePath){
        List<DocSelectBean> msgList = new ArrayList<>();
        File f = new File(filePath + "/");
        File fileArr[] = f.listFiles();
        if (fileArr != null) {
            String opName = "";
            for (int i = 0; i < fileArr.length; i++) {
                File f2 = fileArr[i];
                if (f2.isDirectory()) {
                    // Same walk as the other two methods, but it logs nothing for each match.
                    msgList.addAll(getPdfAndDoc(f2.getPath()));
                } else {
                    // Accepts the union of the suffixes from getAllPDF and getAlldoc, still
                    // case-sensitive.
                    if (f2.getName().endsWith(".docx") || f2.getName().endsWith(".doc") || f2.getName().endsWith(".pdf") ) {
                        opName = f2.getName();
                        String absolutePath = f2.getAbsolutePath();
                        DocSelectBean bean = new DocSelectBean();
                        bean.setDocName(opName);
                        bean.setDocPath(absolutePath);
                        msgList.add(bean);
                    }
                }
            }
        }

        return msgList;
    }



    /**
     * Creates a FileSearchUtil on the first call and returns that same object afterwards, for this
     * receiver only.
     */
    public FileSearchUtil getInstance(){
        if(instance==null){
            instance=new FileSearchUtil();
            LogUtils.d("0958  1111111111111");
        }
        return instance;
    }


}
